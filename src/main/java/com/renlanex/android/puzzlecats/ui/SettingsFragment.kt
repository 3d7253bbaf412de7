package com.renlanex.android.puzzlecats.ui

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.ads.ConsentManager
import app.navigation.PersonalizedAdsChangedFunction
import com.renlanex.android.puzzlecats.R

/**
 * The app's settings. The personalized ads setting is changed through the consent form, which
 * reports the choice back to this screen.
 */
class SettingsFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
        findPreference<Preference>(getString(R.string.pref_enable_personalized_advertising))
            ?.setOnPreferenceChangeListener { _, _ ->
                ConsentManager().showConsentForm(requireActivity(), PersonalizedAdsChangedFunction(this))
                false
            }
    }
}
