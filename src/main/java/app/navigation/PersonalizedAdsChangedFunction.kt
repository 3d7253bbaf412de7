/*
 * Acts as a (Boolean) -> Unit bound to a SettingsFragment and sets the personalized-advertising
 * switch to the value it receives. If the fragment has no preference under that key, nothing
 * changes.
 */
package app.navigation

import androidx.preference.SwitchPreferenceCompat
import com.renlanex.android.puzzlecats.R
import com.renlanex.android.puzzlecats.ui.SettingsFragment

class PersonalizedAdsChangedFunction (val receiver: SettingsFragment) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        notifyPersonalizedAdvertisingChanged(isEnabled)
    }

    private fun notifyPersonalizedAdvertisingChanged(isEnabled: Boolean) {
        val personalizedAdvertisingPreference: SwitchPreferenceCompat? =
                with(receiver) {
                    findPreference<SwitchPreferenceCompat>(getString(R.string.pref_enable_personalized_advertising))
                }
        personalizedAdvertisingPreference?.isChecked = isEnabled
    }

}
