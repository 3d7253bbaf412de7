package ads.client;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Supplies one signal for an ad request query.
 */
public interface SignalSource<T> {
    ListenableFuture<T> getAdIdQuery();
}
