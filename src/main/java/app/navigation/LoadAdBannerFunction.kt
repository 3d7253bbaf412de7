/*
 * Acts as an (AdView) -> Unit bound to a MainActivity. Invoking it builds an ad request from the
 * stored personalized-advertising preference, loads the request into the given view and keeps that
 * view on the activity.
 */
package app.navigation

import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import androidx.preference.PreferenceManager
import com.renlanex.android.puzzlecats.R
import com.renlanex.android.puzzlecats.ui.MainActivity

class LoadAdBannerFunction(val receiver: MainActivity) : (AdView) -> Unit {
    override fun invoke(adView: AdView) {
        loadAdBanner(adView)
    }

    private fun loadAdBanner(adView: AdView) {
        with(receiver) {
            val personalizedAdvertisingKey = getString(R.string.pref_enable_personalized_advertising)
            // Defaults to true when ConsentManager has never stored a choice.
            val personalizedAdvertising = PreferenceManager.getDefaultSharedPreferences(this)
                    .getBoolean(personalizedAdvertisingKey, true)
            val request = AdRequest.Builder()
            if (!personalizedAdvertising) {
                // Ask the AdMob adapter for non-personalized ads
                val extras = Bundle()
                extras.putString("npa", "1")
                request.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            }
            val adRequest = request.build()
            adView.loadAd(adRequest)
            // The view is stored on the activity only after the load request has been issued.
            this.adView = adView
        }
    }


}
