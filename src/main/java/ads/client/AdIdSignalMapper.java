package ads.client;

import com.google.common.base.Function;

/**
 * Turns a fetched advertising ID into its signal.
 */
public final class AdIdSignalMapper implements Function<String, AdIdSignal> {
    public static final AdIdSignalMapper INSTANCE = new AdIdSignalMapper();

    @Override
    public AdIdSignal apply(String adId) {
        return new AdIdSignal(adId);
    }
}
