// Stand-in for the mobile ads SDK's internal type a2_2, a video view listener. Resizing the ad is
// not part of this build: it records the last video size it is given.
package com.google.android.gms.internal.ads;

public final class a2_2 implements z1_2 {
    public int width;
    public int height;

    public void j(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
