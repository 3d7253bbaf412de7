package ads.client;

/**
 * The measurement call that ends an ad unit's exposure.
 */
public final class EndAdUnitExposureCall {
    public final String adUnitId;

    public EndAdUnitExposureCall(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
