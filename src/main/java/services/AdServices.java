package services;

import com.google.android.gms.internal.ads.p1_2;

/**
 * The services the ad client shares process-wide.
 */
public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();
    public final p1_2 exposureManager = new p1_2();
}
