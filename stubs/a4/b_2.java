// Stand-in for the mobile ads SDK's ad listener (no ad network here): every event is a no-op
// until a subclass overrides it.
package a4;

public abstract class b_2 {
    /** The ad was clicked. */
    public void L() {
    }

    /** The ad was closed. */
    public void b() {
    }

    /** The ad failed to load. */
    public void c(h_2 error) {
    }
}
