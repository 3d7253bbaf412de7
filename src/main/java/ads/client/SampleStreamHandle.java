/*
 * An empty interface, so any class can implement it without methods.
 */
package ads.client;

public interface SampleStreamHandle {}
