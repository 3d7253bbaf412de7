package ads.client;

import com.google.android.gms.internal.ads.t1_2;

import module.AdModule;

public final class AdSettingsProvider implements InstanceFactory<AdSettings> {
    public final InstanceProvider<t1_2> settingsSource;

    public AdSettingsProvider(AdModule module, InstanceProvider<t1_2> settingsSource) {
        this.settingsSource = settingsSource;
    }

    /**
     * Each call looks up settingsSource again and returns its field c. Nothing is cached here.
     */
    @Override
    public final AdSettings get() {
        return this.settingsSource.get().c;
    }
}
