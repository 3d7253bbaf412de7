// Stand-in for the consent SDK's consent form (its page is served by the consent server, not
// here): a plain dialog offering the choices the builder enabled. The choice is stored as the
// consent status and reported through onConsentFormClosed.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;

public final class ConsentForm {
    private final Context context;
    private final ConsentFormListener listener;
    private final boolean personalizedOption;
    private final boolean nonPersonalizedOption;

    private ConsentForm(Builder builder) {
        context = builder.context;
        listener = builder.listener;
        personalizedOption = builder.personalizedOption;
        nonPersonalizedOption = builder.nonPersonalizedOption;
    }

    public void load() {
        // Reports loaded at once in this stub; the consent SDK first loads the form's web page and
        // can report an error.
        listener.onConsentFormLoaded();
    }

    public void show() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                .setMessage("Can we use your data to tailor ads for you?")
                .setCancelable(false);
        if (personalizedOption) {
            dialog.setPositiveButton("Yes, continue to see relevant ads",
                    (d, which) -> choose(ConsentStatus.PERSONALIZED));
        }
        if (nonPersonalizedOption) {
            dialog.setNegativeButton("No, see ads that are less relevant",
                    (d, which) -> choose(ConsentStatus.NON_PERSONALIZED));
        }
        dialog.show();
        listener.onConsentFormOpened();
    }

    private void choose(ConsentStatus status) {
        ConsentInformation.getInstance(context).setConsentStatus(status);
        listener.onConsentFormClosed(status, false);
    }

    public static final class Builder {
        private final Context context;
        private ConsentFormListener listener = new ConsentFormListener() {
        };
        private boolean personalizedOption;
        private boolean nonPersonalizedOption;

        /**
         * The privacy policy URL is ignored here, unlike the SDK, whose form links to it.
         */
        public Builder(Context context, URL privacyPolicyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalizedOption = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalizedOption = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
