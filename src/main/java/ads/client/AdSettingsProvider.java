package ads.client;

import com.google.android.gms.internal.ads.AdSettingsHolder;

import module.AdModule;

public final class AdSettingsProvider implements InstanceFactory<AdSettings> {
    public final InstanceProvider<AdSettingsHolder> settingsSource;

    public AdSettingsProvider(AdModule module, InstanceProvider<AdSettingsHolder> settingsSource) {
        this.settingsSource = settingsSource;
    }

    /**
     * Each call looks up settingsSource again and returns its field settings. Nothing is cached
     * here.
     */
    @Override
    public final AdSettings get() {
        return this.settingsSource.get().settings;
    }
}
