package ads.client;

/**
 * A named setting with the value it has until one is set in FlagRegistry.
 */
public final class ConfigFlag<T> {
    public final String name;
    public final T defaultValue;

    public ConfigFlag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
