/*
 * Delivers a video size change to the listener of either video view type. The type is chosen by
 * which constructor built the runnable.
 */
package ads.client;

import com.google.android.gms.internal.ads.AdVideoViewListener;
import com.google.android.gms.internal.ads.VideoViewListener;

public final class SizeChangeRunnable implements Runnable {
    /**
     * 0 for AdVideoView and 1 for AdExoVideoView. run casts target according to this value.
     */
    public final int kind;
    public final Object target;
    public final int width;
    public final int height;

    public SizeChangeRunnable(AdVideoView videoView, int width, int height) {
        this.kind = 0;
        this.target = videoView;
        this.width = width;
        this.height = height;
    }

    public SizeChangeRunnable(AdExoVideoView videoView, int width, int height) {
        this.kind = 1;
        this.target = videoView;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The listener is read when run executes, not when the runnable was built, so a
                // listener set or cleared in between takes effect. A null listener skips the call.
                VideoViewListener listener = ((AdVideoView) this.target).videoListener;
                if (listener != null) {
                    int width = this.width;
                    int height = this.height;
                    ((AdVideoViewListener) listener).onVideoSizeChanged(width, height);
                }
                return;
            }
            // Any kind other than 0 is treated as AdExoVideoView.
            default: {
                AdExoVideoView videoView = (AdExoVideoView) this.target;
                int width = this.width;
                int height = this.height;
                VideoViewListener listener = videoView.videoListener;
                if (listener != null) {
                    ((AdVideoViewListener) listener).onVideoSizeChanged(width, height);
                }
                return;
            }
        }
    }
}
