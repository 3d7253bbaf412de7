package ads.client;

import com.google.android.gms.internal.ads.VideoViewListener;

/**
 * The video view of an ad, as far as this library uses it: the listener its events go to.
 */
public final class AdVideoView {
    public VideoViewListener videoListener;
}
