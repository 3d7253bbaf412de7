/*
 * Checks two providers. ServiceAndConfigProvider builds a ClientService from the context and
 * config its two inner providers return. AdSettingsProvider hands back whatever settings its
 * source holds at the moment of each get.
 */
package ads.client;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.google.android.gms.internal.ads.AdSettingsHolder;

import module.AdModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
    @Test
    public void getBuildsANewClientServiceFromBothProviders() {
        Context context = RuntimeEnvironment.getApplication();
        ClientConfig config = new ClientConfig();
        ServiceAndConfigProvider provider = new ServiceAndConfigProvider(new ApplicationContextProvider(context), new ClientConfigProvider(config));
        ClientService service = provider.get();
        assertSame(context, service.context);
        assertSame(config, service.config);
        // get builds a fresh ClientService on every call instead of caching one.
        assertNotSame(service, provider.get());
    }

    @Test
    public void settingsAreTheSourcesCurrentOnes() {
        AdSettingsHolder source = new AdSettingsHolder();
        // The source is supplied by a lambda and source.settings is replaced after construction,
        // so each get must read the current field rather than a copy taken earlier.
        AdSettingsProvider provider = new AdSettingsProvider(new AdModule(), () -> source);
        source.settings = new AdSettings();
        assertSame(source.settings, provider.get());
        source.settings = new AdSettings();
        assertSame(source.settings, provider.get());
    }
}
