// Stand-in for an internal type of the mobile ads SDK, the listener of an ad's video view.
package com.google.android.gms.internal.ads;

public interface VideoViewListener {}
