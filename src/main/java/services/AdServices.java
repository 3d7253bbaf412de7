package services;

import com.google.android.gms.internal.ads.MeasurementService;

/**
 * The services the ad client shares process-wide.
 */
public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();
    public final MeasurementService exposureManager = new MeasurementService();
}
