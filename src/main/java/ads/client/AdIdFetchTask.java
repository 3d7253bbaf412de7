package ads.client;

import android.content.Context;

import com.google.common.util.concurrent.SettableFuture;

/**
 * Fetches the advertising ID and completes the future with it, or with the error.
 */
public final class AdIdFetchTask implements Runnable {
    public final Context context;
    public final SettableFuture<String> future;

    public AdIdFetchTask(Context context, SettableFuture<String> future) {
        this.context = context;
        this.future = future;
    }

    @Override
    public void run() {
        try {
            this.future.set(AdvertisingIdSource.getAdvertisingId(this.context));
        } catch (RuntimeException e) {
            this.future.setException(e);
        }
    }
}
