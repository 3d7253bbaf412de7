/*
 * A marker interface: it declares no methods for implementers to provide.
 */
package ads.client;

public interface ConfigEntry {}
