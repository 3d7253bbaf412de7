// Stand-in for an internal type of the mobile ads SDK, which holds the current ad settings.
package com.google.android.gms.internal.ads;

import ads.client.AdSettings;

public final class AdSettingsHolder {
    public AdSettings settings;
}
