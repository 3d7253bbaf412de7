/*
 * Reports ad lifecycle events from an ad view to Firebase Analytics. Each override builds a Bundle
 * and logs a SELECT_CONTENT event. ITEM_ID holds a fixed event text, ITEM_NAME holds the agent
 * string given at construction, and CONTENT_TYPE holds "Ad". Clicks, closes and load failures
 * therefore share one event name and differ only by ITEM_ID.
 */
package app.ads

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import java.util.Locale

class AdEventTracker(private val analytics: FirebaseAnalytics,
         private val agent: String) : AdListener() {
        override fun onAdClicked() {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.ITEM_ID,"Ad clicked!")
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, agent)
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Ad")
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
        }

        override fun onAdClosed() {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.ITEM_ID,"Ad closed!")
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, agent)
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Ad")
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            // Locale.ENGLISH keeps the formatting the same whatever the device locale is. The
            // SDK's error message follows the fixed prefix, so ITEM_ID differs for each kind of
            // failure.
            val errorMessage = String.format(Locale.ENGLISH, "Ad failed to load! %s", error.message)
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.ITEM_ID,errorMessage)
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, agent)
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Ad")
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params)
        }
    }
