package ads.client;

/**
 * The ad client's settings, as handed on by AdSettingsProvider.
 */
public final class AdSettings {}
