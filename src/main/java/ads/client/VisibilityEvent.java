package ads.client;

/**
 * A change in whether an ad is visible on screen.
 */
public final class VisibilityEvent {
    public final boolean isVisible;

    public VisibilityEvent(boolean isVisible) {
        this.isVisible = isVisible;
    }
}
