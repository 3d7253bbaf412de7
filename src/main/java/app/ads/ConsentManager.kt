/*
 * Turns a consent status into the stored personalized-advertising preference and, when consent is
 * unknown, loads and shows a consent form. showConsentForm builds the form and keeps it in form.
 * The form's listener shows the form once it has loaded. When the form closes, the listener feeds
 * the chosen status back into handleConsentStatus with isVisible false, so an UNKNOWN result after
 * closing does not reopen the form.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.preference.PreferenceManager
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentFormListener
import com.google.ads.consent.ConsentStatus
import com.renlanex.android.puzzlecats.R
import java.net.MalformedURLException
import java.net.URL

class ConsentManager {
    /**
     * Assigned by showConsentForm before load is called, and read by onConsentFormLoaded.
     */
    lateinit var form: ConsentForm

    fun handleConsentStatus(context: Context, status: ConsentStatus?, isVisible: Boolean,
                            callback: (Boolean) -> Unit) {
        // PERSONALIZED stores true and NON_PERSONALIZED stores false, and the callback then
        // receives the same value. UNKNOWN opens the form only when isVisible is true, and the
        // callback is not called on that path. A null status does nothing.
        when (status) {
            ConsentStatus.PERSONALIZED -> {
                val personalizedAdvertisingEnabledKey = context.
                        getString(R.string.pref_enable_personalized_advertising)
                PreferenceManager.getDefaultSharedPreferences(context).
                        edit().putBoolean(personalizedAdvertisingEnabledKey, true).commit()
                callback(true)
            }
            ConsentStatus.NON_PERSONALIZED -> {
                val personalizedAdvertisingEnabledKey = context.
                        getString(R.string.pref_enable_personalized_advertising)
                PreferenceManager.getDefaultSharedPreferences(context).
                        edit().putBoolean(personalizedAdvertisingEnabledKey, false).commit()
                callback(false)
            }
            ConsentStatus.UNKNOWN -> {
                if (isVisible) showConsentForm(context, DefaultBooleanCallback)
            }
            else -> return
        }
    }

    fun showConsentForm(context: Context, callbackFunction: (Boolean) -> Unit) {
        var url: URL? = null
        try {
            url = URL(context.getString(R.string.privacy_policy_url))
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            Log.e("ConsentManager", e.message!!)
        }
        // When the privacy policy URL is malformed, the error is logged above and no form is
        // built.
        if (url == null) return

        val builder = ConsentForm.Builder(context, url)
        // The listener carries the caller's callback and uses it when the form closes.
        builder.withListener(ConsentFormCallback(context, this, callbackFunction))
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
        form = builder.build()
        form.load()
    }

    private class ConsentFormCallback(private val context: Context,
                                      private val manager: ConsentManager,
                                      private val callback: (Boolean) -> Unit) :
            ConsentFormListener() {

        override fun onConsentFormClosed(consentStatus: ConsentStatus?, userPrefersAdFree: Boolean?) {
            manager.handleConsentStatus(context, consentStatus, false, callback)
        }

        override fun onConsentFormError(errorDescription: String?) {
            Log.e("ConsentManager", errorDescription!!)
        }

        override fun onConsentFormLoaded() {
            // The context must be an Activity; if that activity is finishing, the form is not
            // shown.
            if ((context as Activity).isFinishing) return
            manager.form.show()
        }

        override fun onConsentFormOpened() {

        }
    }
}
