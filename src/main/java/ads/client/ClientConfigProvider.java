/*
 * An InstanceProvider whose get returns, through getConfig, the configuration it was constructed
 * with, each time.
 */
package ads.client;

/**
 * Provides the client's configuration.
 */
public final class ClientConfigProvider implements InstanceProvider<ClientConfig> {
    public final ClientConfig config;

    public ClientConfigProvider(ClientConfig config) {
        this.config = config;
    }

    public ClientConfig getConfig() {
        return this.config;
    }

    @Override
    public ClientConfig get() {
        return getConfig();
    }
}
