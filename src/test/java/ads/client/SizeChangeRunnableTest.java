/*
 * Checks that SizeChangeRunnable passes a width and height to the video listener of either an
 * AdVideoView or an AdExoVideoView, looking the listener up when it runs rather than when it is
 * built.
 */
package ads.client;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.ads.AdVideoViewListener;

import org.junit.Test;

public class SizeChangeRunnableTest {
    @Test
    public void sizeReachesTheCurrentListenerOfEitherView() {
        AdVideoView videoView = new AdVideoView();
        AdExoVideoView exoView = new AdExoVideoView();
        // Both runnables are built before any listener is attached, so the sizes only arrive if
        // run() reads the view's listener at that moment.
        SizeChangeRunnable first = new SizeChangeRunnable(videoView, 640, 360);
        SizeChangeRunnable second = new SizeChangeRunnable(exoView, 1280, 720);
        AdVideoViewListener listener = new AdVideoViewListener();
        videoView.videoListener = listener;
        first.run();
        assertEquals(640, listener.width);
        assertEquals(360, listener.height);
        exoView.videoListener = listener;
        second.run();
        assertEquals(1280, listener.width);
        assertEquals(720, listener.height);
    }

    @Test
    public void noListenerNoCall() {
        // A view with no listener must let run() finish without throwing.
        new SizeChangeRunnable(new AdVideoView(), 1, 2).run();
        new SizeChangeRunnable(new AdExoVideoView(), 1, 2).run();
    }
}
