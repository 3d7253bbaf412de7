/*
 * Receives the result of a consent-information update. It records in preferences whether the
 * request location is in the EEA or unknown. Only in that case does it hand the consent status to
 * ConsentManager, which may then show the consent form.
 */
package app.ads

import android.content.Context
import android.util.Log
import androidx.preference.PreferenceManager
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.renlanex.android.puzzlecats.R

class ConsentInfoListener(private val context: Context,
                          private val manager: ConsentManager) :
        ConsentInfoUpdateListener {
    override fun onConsentInfoUpdated(consentStatus: ConsentStatus?) {
        val geography = ConsentInformation.getInstance(context)
        val isEEA = geography.isRequestLocationInEeaOrUnknown()
        val isEeaGeographyKey = context.getString(R.string.pref_is_geography_eea)
        // commit writes synchronously, so the flag is stored before handleConsentStatus runs.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(isEeaGeographyKey, isEEA)
                .commit()

        if (!isEEA) return
        // isVisible true lets an UNKNOWN status open the form, and the no-op callback means
        // nothing more happens here.
        manager.handleConsentStatus(context, consentStatus, true, NoOpBooleanCallback)
    }

    override fun onFailedToUpdateConsentInfo(errorDescription: String?) {
        if (errorDescription != null)
            Log.i("ConsentManager", errorDescription)
    }
}
