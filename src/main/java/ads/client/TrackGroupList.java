/*
 * An interface that declares no methods of its own.
 */
package ads.client;

public interface TrackGroupList {}
