// Stand-in for the mobile ads SDK's ad listener (no ad network here): every event is a no-op
// until a subclass overrides it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
