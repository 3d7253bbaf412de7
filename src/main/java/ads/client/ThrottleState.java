/*
 * Holds a lock object and two volatile fields: state, starting at 1, and lastTime, starting at 0.
 */
package ads.client;

public final class ThrottleState {
    public final Object lock = new Object();
    public volatile int state = 1;
    public volatile long lastTime = 0L;

    public ThrottleState(ThrottleSource source) {}
}
