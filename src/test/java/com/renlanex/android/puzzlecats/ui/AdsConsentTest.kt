/*
 * Checks the consent and banner flow of the launched activity. The EEA flag and the consent choice
 * are stored in shared preferences, and the consent dialog appears only once. The banner request
 * carries the non-personalised flag when personalised ads are off, the banner follows the activity
 * lifecycle, and ad events are logged to analytics.
 */
package com.renlanex.android.puzzlecats.ui

import android.content.DialogInterface
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.renlanex.android.puzzlecats.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AdsConsentTest {
    /**
     * Analytics events are recorded as pairs of event name and parameter bundle. This is a getter,
     * so each use reads the current list.
     */
    private val events get() = FirebaseAnalytics.getInstance(app).events
    private val personalised get() = key(R.string.pref_enable_personalized_advertising)

    /**
     * Events are cleared before each test so the logging test sees only the events from its own
     * launch.
     */
    @Before
    fun clearEvents() = events.clear()

    @Test
    fun startStoresTheEeaFlagAsksConsentOnceAndStoresTheChoice() {
        val c = launch()
        assertTrue(prefs().getBoolean(key(R.string.pref_is_geography_eea), false))
        val form = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(form.isShowing)
        form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        // Declining stores false for personalised ads, and the default of true in the read makes
        // sure the value was really written.
        assertFalse(prefs().getBoolean(personalised, true))
        c.pause().stop().destroy()
        launch()
        // The second launch shows no new dialog, so the latest one is still the first form.
        assertSame(form, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun bannerIsLoadedWithoutNpaAndPausesResumesAndDiesWithTheActivity() {
        val c = launch()
        val ad = c.get().adView!!
        assertSame(c.get().findViewById(R.id.adView), ad)
        // With personalised ads on, no AdMob extras bundle is attached at all.
        assertNull(ad.request.getNetworkExtrasBundle(AdMobAdapter::class.java))
        // Pausing and resuming the activity pauses and resumes the banner, and destroying the
        // activity destroys the banner.
        c.pause()
        assertTrue(ad.isPaused)
        c.resume()
        assertFalse(ad.isPaused)
        c.pause().stop().destroy()
        assertTrue(ad.isDestroyed)
    }

    @Test
    fun bannerRequestCarriesNpaWhenPersonalisedAdsAreOff() {
        // commit writes synchronously, so the setting is in place before the activity reads it at
        // launch.
        prefs().edit().putBoolean(personalised, false).commit()
        val ad = launch().get().adView!!
        assertEquals("1", ad.request.getNetworkExtrasBundle(AdMobAdapter::class.java)!!.getString("npa"))
    }

    @Test
    fun adClicksClosesAndFailedLoadsAreLogged() {
        val ad = launch().get().adView!!
        ad.adListener.onAdClicked()
        ad.adListener.onAdClosed()
        // The failed load is logged first, during launch, before the click and close callbacks
        // invoked here.
        val ids = listOf("Ad failed to load! Network Error", "Ad clicked!", "Ad closed!")
        assertEquals(ids, events.map { it.second.getString("item_id") })
        for (e in events) {
            // Every event shares the same event name, item name and content type, so only item_id
            // tells them apart.
            assertEquals(listOf("select_content", "main_activity", "Ad"),
                listOf(e.first, e.second.getString("item_name"), e.second.getString("content_type")))
        }
    }
}
