package ads.client;

/**
 * A measurement call on one ad unit, such as beginning its exposure.
 */
public final class AdUnitCall {
    public final String adUnitId;
    public final int kind;

    public AdUnitCall(String adUnitId, int kind) {
        this.adUnitId = adUnitId;
        this.kind = kind;
    }
}
