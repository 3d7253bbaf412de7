/*
 * Supplies a new ClientService on every get, built from what the context and config providers
 * return at that moment. Nothing is cached.
 */
package ads.client;

import android.content.Context;

public final class ServiceAndConfigProvider implements InstanceFactory<ClientService> {
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<ClientConfig> configProvider;

    public ServiceAndConfigProvider(InstanceProvider<Context> contextProvider, InstanceProvider<ClientConfig> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final ClientService get() {
        // Both providers are cast to concrete classes, so any other InstanceProvider
        // implementation fails here with ClassCastException.
        Context context = ((ApplicationContextProvider) this.contextProvider).getContext();
        ClientConfig config = ((ClientConfigProvider) this.configProvider).getConfig();
        return new ClientService(context, config);
    }
}
