/*
 * Shared ConfigFlag constants; FlagRegistry returns each default until another value is set.
 */
package ads.client;

public final class ConfigFlags {
    public static final ConfigFlag<Boolean> AD_ID_SIGNAL_ENABLED = new ConfigFlag<>("ad_id_signal_enabled", true);
    // In milliseconds.
    public static final ConfigFlag<Long> AD_ID_SIGNAL_TIMEOUT = new ConfigFlag<>("ad_id_signal_timeout", 2000L);

    private ConfigFlags() {}
}
