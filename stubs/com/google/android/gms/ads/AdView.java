// Stand-in for the mobile ads SDK's banner view. With no ad network here a load keeps the request
// and reports a failed load to the listener, as the SDK does offline.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import a4.b_2;
import a4.d_2;
import a4.h_2;

public class AdView extends FrameLayout {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private b_2 adListener;
    private d_2 request;
    private boolean paused;
    private boolean destroyed;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public b_2 getAdListener() {
        return adListener;
    }

    public void setAdListener(b_2 listener) {
        this.adListener = listener;
    }

    /** The last request given to a(), or null. */
    public d_2 getRequest() {
        return request;
    }

    /** Loads a request. */
    public void a(d_2 request) {
        this.request = request;
        if (adListener != null) {
            adListener.c(new h_2(ERROR_CODE_NETWORK_ERROR, "Network Error"));
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
