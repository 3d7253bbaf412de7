/*
 * A marker interface with no methods to implement.
 */
package ads.client;

public interface ThrottleSource {}
