/*
 * A callback that takes a VisibilityEvent holding the ad's new visibility.
 */
package ads.client;

public interface VisibilityListener {
    void onVisibilityChanged(VisibilityEvent event);
}
