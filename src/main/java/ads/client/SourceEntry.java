/*
 * An empty interface; implementers need provide nothing.
 */
package ads.client;

public interface SourceEntry {}
