/*
 * A marker interface: implementing it requires no methods.
 */
package ads.client;

public interface TrackSelectionSpec {}
