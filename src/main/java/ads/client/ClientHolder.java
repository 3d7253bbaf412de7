/*
 * One shared instance, created when the class loads, holding one ClientEnvironment.
 */
package ads.client;

public final class ClientHolder {
    public static final ClientHolder INSTANCE = new ClientHolder();
    public final ClientEnvironment environment = new ClientEnvironment();
}
