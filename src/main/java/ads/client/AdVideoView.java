package ads.client;

import com.google.android.gms.internal.ads.z1_2;

/**
 * The video view of an ad, as far as this library uses it: the listener its events go to.
 */
public final class AdVideoView {
    public z1_2 videoListener;
}
