package ads.client;

import android.content.Context;

import com.google.android.gms.internal.ads.x1_2;
import com.google.android.gms.internal.ads.x8_2;
import com.google.android.gms.internal.ads.y8_2;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Supplies the advertising ID signal as an async result bounded by a configured time limit.
 */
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
    public final AsyncResult<AdIdSignal> getAdIdQuery() {
        ConfigFlag<Boolean> enabledFlag = ConfigFlags.AD_ID_SIGNAL_ENABLED;
        FlagRegistry registry = FlagRegistry.INSTANCE;
        // With the flag off, an already failed result is returned and no fetch starts.
        if (registry.values.get(enabledFlag).booleanValue()) {
            AdvertisingIdSource source = this.adIdSource;
            Context appContext = this.context;
            Objects.requireNonNull(source);
            x1_2 adIdFuture = new x1_2<>();
            ClientEnvironment environment = ClientHolder.INSTANCE.environment;
            // The fetch task runs only in supported environments. Otherwise nothing in this method
            // completes adIdFuture.
            if (ClientEnvironment.isSupported(appContext)) {
                ListeningExecutor background = AdExecutors.BACKGROUND;
                AdIdFetchTask task = new AdIdFetchTask(appContext, adIdFuture);
                ((WrappedExecutor) background).delegate.execute(task);
            }
            AsyncResult mapped = x8_2.m(FluentAsyncResult.from(adIdFuture), AdIdSignalMapper.INSTANCE, this.executor);
            ConfigFlag timeoutFlag = ConfigFlags.AD_ID_SIGNAL_TIMEOUT;
            // AD_ID_SIGNAL_TIMEOUT is read as a Long and taken in milliseconds. AdIdFallback
            // receives this provider and is paired with Throwable.class.
            return x8_2.i((FluentAsyncResult) x8_2.k(mapped, (Long) registry.values.get(timeoutFlag), TimeUnit.MILLISECONDS, this.scheduler), Throwable.class, new AdIdFallback(this), this.executor);
        }
        return new y8_2<>(new Exception("Did not ad Ad ID into query param."));
    }
}
