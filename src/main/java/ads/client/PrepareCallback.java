/*
 * An interface with no methods, and unlike its neighbours not a binder IInterface.
 */
package ads.client;

public interface PrepareCallback {}
