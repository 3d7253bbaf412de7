/*
 * Builds the ad ID signal as a future. When a config flag enables it, the ad ID is fetched on a
 * background executor into a settable future, then mapped to an AdIdSignal. The result is bounded
 * by a timeout set by another flag, and AdIdFallback replaces it on any failure. When the flag is
 * off, the future fails at once.
 */
package ads.client;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AdIdQueryProvider implements SignalSource<AdIdSignal> {
    public final AdvertisingIdSource adIdSource;
    public final Context context;
    public final ScheduledExecutorService scheduler;
    public final Executor executor;

    public AdIdQueryProvider(AdvertisingIdSource adIdSource, Context context, ScheduledExecutorService scheduler, Executor executor, int type) {
        this.adIdSource = adIdSource;
        this.context = context;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    @Override
    public final ListenableFuture<AdIdSignal> getAdIdQuery() {
        ConfigFlag<Boolean> enabledFlag = ConfigFlags.AD_ID_SIGNAL_ENABLED;
        FlagRegistry registry = FlagRegistry.INSTANCE;
        // The flag is read on every call, so changing it affects later queries without rebuilding
        // the provider.
        if (registry.values.get(enabledFlag).booleanValue()) {
            AdvertisingIdSource source = this.adIdSource;
            Context appContext = this.context;
            Objects.requireNonNull(source);
            // Only the fetch task receives this future. When the environment check fails, nothing
            // completes it, so the chain below ends through the timeout and then the fallback.
            SettableFuture<String> adIdFuture = SettableFuture.create();
            ClientEnvironment environment = ClientHolder.INSTANCE.environment;
            if (ClientEnvironment.isSupported(appContext)) {
                ListeningExecutor background = AdExecutors.BACKGROUND;
                AdIdFetchTask task = new AdIdFetchTask(appContext, adIdFuture);
                ((WrappedExecutor) background).delegate.execute(task);
            }
            // Mapping and the fallback run on the injected executor, while the timeout is
            // scheduled on the scheduler.
            ListenableFuture<AdIdSignal> mapped = Futures.transform(adIdFuture, AdIdSignalMapper.INSTANCE, this.executor);
            ConfigFlag<Long> timeoutFlag = ConfigFlags.AD_ID_SIGNAL_TIMEOUT;
            // The timeout flag value is taken as milliseconds. Catching Throwable means a timeout,
            // a fetch failure or a mapping error all resolve through AdIdFallback.
            return Futures.catching(Futures.withTimeout(mapped, registry.values.get(timeoutFlag), TimeUnit.MILLISECONDS, this.scheduler), Throwable.class, new AdIdFallback(this), this.executor);
        }
        return Futures.immediateFailedFuture(new Exception("Did not ad Ad ID into query param."));
    }
}
