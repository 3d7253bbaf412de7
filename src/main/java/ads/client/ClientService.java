package ads.client;

import android.content.Context;

/**
 * The ad client service for one context and configuration.
 */
public final class ClientService {
    public final Context context;
    public final ClientConfig config;

    public ClientService(Context context, ClientConfig config) {
        this.context = context;
        this.config = config;
    }
}
