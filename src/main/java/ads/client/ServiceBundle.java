/*
 * Pairs one SourceEntry with one ConfigEntry in final fields so they travel together.
 */
package ads.client;

public final class ServiceBundle {
    public final SourceEntry source;
    public final ConfigEntry config;

    public ServiceBundle(SourceEntry source, ConfigEntry config) {
        this.source = source;
        this.config = config;
    }
}
