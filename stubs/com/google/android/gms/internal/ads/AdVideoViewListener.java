// Stand-in for an internal type of the mobile ads SDK, a video view listener. Resizing the ad is
// not part of this build: it records the last video size it is given.
package com.google.android.gms.internal.ads;

public final class AdVideoViewListener implements VideoViewListener {
    public int width;
    public int height;

    public void onVideoSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
