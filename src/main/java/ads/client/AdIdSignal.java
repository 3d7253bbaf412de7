package ads.client;

/**
 * The advertising ID to add to an ad request, or null when none could be had.
 */
public final class AdIdSignal {
    public final String adId;

    public AdIdSignal(String adId) {
        this.adId = adId;
    }
}
