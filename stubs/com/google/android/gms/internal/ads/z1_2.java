// Stand-in for the mobile ads SDK's internal type z1_2, the listener of an ad's video view.
package com.google.android.gms.internal.ads;

public interface z1_2 {}
