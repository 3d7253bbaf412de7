package ads.client;

/**
 * The ad client's configuration, as ClientService is built with.
 */
public final class ClientConfig {}
