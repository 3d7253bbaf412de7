package app.ads

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Hands the banner to loadBanner once the ads SDK reports that it is initialized.
 */
class AdInitializationListener(private val loadBanner: (AdView) -> Unit,
                               private val bannerView: AdView) : OnInitializationCompleteListener {
    override fun onInitializationComplete() {
        loadBanner(bannerView)
    }
}
