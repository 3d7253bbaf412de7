// Stand-in for the mobile ads SDK's AdMob mediation adapter: only its class is used, as the key of
// the network extras in an ad request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
