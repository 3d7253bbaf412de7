package ads.client;

import com.google.common.base.Function;

/**
 * The signal used when the advertising ID fetch fails or runs out of time: one without an ID.
 */
public final class AdIdFallback implements Function<Throwable, AdIdSignal> {
    public final AdIdQueryProvider provider;

    public AdIdFallback(AdIdQueryProvider provider) {
        this.provider = provider;
    }

    @Override
    public AdIdSignal apply(Throwable error) {
        return new AdIdSignal(null);
    }
}
