/*
 * Robolectric tests for AdIdQueryProvider's future. With a Play services package installed, the
 * test expects the device's advertising id in the signal. With a 50 ms timeout, it expects a
 * signal whose id is null. With the enable flag off, it expects the future to fail. The flags live
 * in the process-wide FlagRegistry.INSTANCE, so the After method sets them back for the next test.
 */
package ads.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdIdQueryProviderTest {
    final Application context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance per test, so each test gets its own scheduler, and reset shuts it
     * down.
     */
    final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    final FlagRegistry.Values flags = FlagRegistry.INSTANCE.values;
    /**
     * Results run on the calling thread through directExecutor, while time limits are scheduled on
     * scheduler.
     */
    final AdIdQueryProvider provider = new AdIdQueryProvider(new AdvertisingIdSource(), context, scheduler, MoreExecutors.directExecutor(), 0);

    @After
    public void reset() {
        // Flag values persist across tests because the registry is a singleton; this puts back
        // enabled and 2000 after each test.
        flags.set(ConfigFlags.AD_ID_SIGNAL_ENABLED, true);
        flags.set(ConfigFlags.AD_ID_SIGNAL_TIMEOUT, 2000L);
        scheduler.shutdownNow();
    }

    @Test
    public void givesTheDevicesAdIdSignal() throws Exception {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // Adds the package to Robolectric's package manager so the provider finds Play services.
        shadowOf(context.getPackageManager()).installPackage(playServices);
        // The five-second cap turns a hung future into a failure instead of a blocked test.
        AdIdSignal signal = provider.getAdIdQuery().get(5, TimeUnit.SECONDS);
        assertEquals(AdvertisingIdSource.getAdvertisingId(context), signal.adId);
    }

    @Test
    public void fetchPastTheTimeLimitGivesTheFallback() throws Exception {
        // Without Play services no fetch starts, so the time limit always runs out.
        flags.set(ConfigFlags.AD_ID_SIGNAL_TIMEOUT, 50L);
        // Running out of time completes the future normally, with a null adId, rather than failing
        // it.
        assertNull(provider.getAdIdQuery().get(5, TimeUnit.SECONDS).adId);
    }

    @Test
    public void flagOffGivesAFailedResult() {
        flags.set(ConfigFlags.AD_ID_SIGNAL_ENABLED, false);
        // get wraps the future's failure in ExecutionException; the cause's message is compared
        // verbatim.
        ExecutionException e = assertThrows(ExecutionException.class, () -> provider.getAdIdQuery().get());
        assertEquals("Did not ad Ad ID into query param.", e.getCause().getMessage());
    }
}
