/*
 * Checks that AdUnitExposureTracker turns visibility changes of an ad unit into begin and end
 * exposure calls on the shared measurement service. It sends one call per actual change and none
 * for an empty unit id. The service comes from the AdServices singleton and records each call's
 * name and argument in two parallel lists, so names[i] goes with arguments[i].
 */
package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.MeasurementService;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import services.AdServices;

@RunWith(RobolectricTestRunner.class)
public class AdUnitExposureTrackerTest {
    final MeasurementService measurement = AdServices.INSTANCE.exposureManager;

    /**
     * Every test shares one measurement service, so its recorded names and arguments are emptied
     * before each test to keep counts from leaking between tests.
     */
    @Before
    public void clear() {
        measurement.names.clear();
        measurement.arguments.clear();
    }

    @Test
    public void eachFlipSendsOneCallAndRepeatsSendNothing() {
        AdUnitExposureTracker tracker = new AdUnitExposureTracker(RuntimeEnvironment.getApplication(), "unit-1");
        // The second true and the second false repeat the current state, so only the two flips
        // produce calls: true gives the begin call and false the end call.
        tracker.onVisibilityChanged(new VisibilityEvent(true));
        tracker.onVisibilityChanged(new VisibilityEvent(true));
        tracker.onVisibilityChanged(new VisibilityEvent(false));
        tracker.onVisibilityChanged(new VisibilityEvent(false));
        assertEquals(List.of("beginAdUnitExposure", "endAdUnitExposure"), measurement.names);
        // Each call carries its own argument type, an AdUnitCall for begin and an
        // EndAdUnitExposureCall for end, and both hold the unit id.
        assertEquals("unit-1", ((AdUnitCall) measurement.arguments.get(0)).adUnitId);
        assertEquals("unit-1", ((EndAdUnitExposureCall) measurement.arguments.get(1)).adUnitId);
    }

    @Test
    public void emptyAdUnitIdSendsNothing() {
        AdUnitExposureTracker tracker = new AdUnitExposureTracker(RuntimeEnvironment.getApplication(), "");
        tracker.onVisibilityChanged(new VisibilityEvent(true));
        tracker.onVisibilityChanged(new VisibilityEvent(false));
        assertTrue(measurement.names.isEmpty());
    }
}
