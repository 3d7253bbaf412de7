/*
 * Robolectric tests of the help and settings screens. Each test launches a fresh MainActivity and
 * reaches its screen through the drawer. It then clicks a menu item, header or preference and
 * checks the latest dialog's text, the intent Robolectric recorded, the latest toast, the
 * navigation destination or the stored preference. Preferences are seeded before launch.
 */
package com.renlanex.android.puzzlecats.ui

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.renlanex.android.puzzlecats.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HelpSettingsTest {
    /**
     * Searches the most recent dialog, not the activity, so it only works right after the click
     * that opens that dialog.
     */
    private fun MainActivity.text(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    private fun MainActivity.setting(id: Int): Preference {
        go(R.id.settings_fragment)
        // The nav host fragment's child manager holds the shown destination as its primary
        // navigation fragment, here the settings fragment.
        val f = supportFragmentManager.findFragmentById(R.id.nav_fragment)!!.childFragmentManager.primaryNavigationFragment
        return (f as PreferenceFragmentCompat).findPreference(key(id))!!
    }

    @Test
    fun helpTakesTheTextSizeLogsItsOpeningAndShowsTheVersion() {
        // commit() writes before the launch, so the help screen reads 25 as it opens.
        prefs().edit().putInt(key(R.string.pref_font_size), 25).commit()
        val a = launch().get()
        a.go(R.id.help_fragment)
        val size = a.findViewById<TextView>(R.id.description_animals).textSize
        // textSize is in pixels, and dividing by scaledDensity turns it back into sp: for example,
        // 50 px at scale 2 gives 25.
        assertEquals(25f, size / a.resources.displayMetrics.scaledDensity, 0.01f)
        assertEquals("Help", FirebaseAnalytics.getInstance(app).events.last().second.getString("item_id"))
        shadowOf(a).clickMenuItem(R.id.action_version)
        assertEquals("3.25", a.text(R.id.version_number))
    }

    @Test
    fun helpMenuShowsTheLicenceAndMailsFeedback() {
        val a = launch().get()
        a.go(R.id.help_fragment)
        shadowOf(a).clickMenuItem(R.id.action_license)
        assertTrue(a.text(R.id.copyright).startsWith("License"))
        shadowOf(a).clickMenuItem(R.id.action_feedback)
        // The started intent carries the mail intent in EXTRA_INTENT, as a chooser does, so the
        // address and subject are read from that inner intent.
        val mail = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("feedback@renlanex.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals("Wild Cat Puzzles Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun helpHeadersOpenTheSpeechSettingsAndTheTutorialPuzzle() {
        val a = launch().get()
        a.go(R.id.help_fragment)
        a.findViewById<View>(R.id.header_tts).performClick()
        // Robolectric records started intents even when no activity matches, so this first click
        // needs no settings screen on the device.
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(a).nextStartedActivity.action)
        // With no speech settings screen on the device a toast says so
        shadowOf(a.application).checkActivities(true)
        a.findViewById<View>(R.id.header_tts).performClick()
        assertEquals("Text-to-speech settings not found", ShadowToast.getTextOfLatestToast())
        a.findViewById<View>(R.id.header_animals).performClick()
        idle()
        val args = a.navController.currentBackStackEntry!!.arguments!!
        assertEquals(R.id.game_fragment, a.navController.currentDestination!!.id)
        // Pairing the values checks both arguments in one assertion: the tutorial is puzzle 1 in
        // demo mode.
        assertEquals(1L to true, args.getLong("image_id") to args.getBoolean("demo_mode"))
    }

    @Test
    fun languageChosenInSettingsIsUsedByTheAnimalsGrid() {
        val a = launch().get()
        a.setting(R.string.pref_translation_language).performClick()
        idle()
        // Picks the second entry of the language list; the lynx's name is then expected in that
        // language, here Spanish.
        pick(1)
        a.go(R.id.animals_fragment)
        waitFor { a.names().contains("Lince euroasiático") }
    }

    @Test
    fun personalisedAdsSettingAsksTheConsentFormAndShowsTheChoice() {
        val a = launch().get()
        val ads = a.setting(R.string.pref_enable_personalized_advertising) as SwitchPreferenceCompat
        ads.performClick()
        idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(ads.isChecked)
        // The default of true means false can only come from a stored choice, here the negative
        // consent button.
        assertFalse(prefs().getBoolean(key(R.string.pref_enable_personalized_advertising), true))
    }
}
