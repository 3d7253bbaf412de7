// Stand-in for the mobile ads SDK's internal type t1_2, which holds the current ad settings in
// field c.
package com.google.android.gms.internal.ads;

import ads.client.AdSettings;

public final class t1_2 {
    public AdSettings c;
}
