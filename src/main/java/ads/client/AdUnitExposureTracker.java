/*
 * Reports to a measurement service when an ad unit becomes visible or hidden, turning visibility
 * events into beginAdUnitExposure and endAdUnitExposure calls. A lock-guarded flag remembers the
 * last reported state, so only changes are sent.
 */
package ads.client;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.MeasurementService;

import services.AdServices;

public final class AdUnitExposureTracker implements VisibilityListener {
    public final Context context;
    public final String adUnitId;
    public boolean exposed;
    public final Object lock;

    public AdUnitExposureTracker(Context context, String adUnitId) {
        // The application context is kept when one exists, so the tracker does not hold a
        // shorter-lived context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.adUnitId = adUnitId;
        this.exposed = false;
        this.lock = new Object();
    }

    @Override
    public final void onVisibilityChanged(VisibilityEvent event) {
        setExposed(event.isVisible);
    }

    public final void setExposed(boolean exposed) {
        AdServices services = AdServices.INSTANCE;
        // When the service is unavailable, the event is dropped before the flag is touched, so a
        // later change still counts as new.
        if (!services.exposureManager.isAvailable(this.context)) {
            return;
        }
        synchronized (this.lock) {
            // Repeated events with the same visibility do nothing. For example, visible, visible,
            // hidden sends one begin and one end.
            if (this.exposed != exposed) {
                this.exposed = exposed;
                // The flag still changes for an empty ad unit ID, but no call is made.
                if (TextUtils.isEmpty(this.adUnitId)) {
                    return;
                }
                if (this.exposed) {
                    MeasurementService manager = services.exposureManager;
                    Context context = this.context;
                    String adUnitId = this.adUnitId;
                    if (manager.isAvailable(context)) {
                        // Chooses between a direct client call and a call by method name. Both run
                        // while holding the lock, so begin and end go out in the order the flag
                        // changed.
                        if (MeasurementService.callsClientDirectly(context)) {
                            manager.callClient("beginAdUnitExposure", new AdUnitCall(adUnitId, 0));
                        } else {
                            manager.callByName(context, adUnitId, "beginAdUnitExposure");
                        }
                    }
                } else {
                    MeasurementService manager = services.exposureManager;
                    Context context = this.context;
                    String adUnitId = this.adUnitId;
                    if (manager.isAvailable(context)) {
                        if (MeasurementService.callsClientDirectly(context)) {
                            manager.callClient("endAdUnitExposure", new EndAdUnitExposureCall(adUnitId));
                        } else {
                            manager.callByName(context, adUnitId, "endAdUnitExposure");
                        }
                    }
                }
                return;
            }
        }
    }
}
