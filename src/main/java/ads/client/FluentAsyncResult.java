package ads.client;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * An AsyncResult over any ListenableFuture.
 */
public final class FluentAsyncResult<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V> implements AsyncResult<V> {
    private FluentAsyncResult(ListenableFuture<V> delegate) {
        super(delegate);
    }

    public static <V> FluentAsyncResult<V> from(ListenableFuture<V> future) {
        return future instanceof FluentAsyncResult ? (FluentAsyncResult<V>) future : new FluentAsyncResult<>(future);
    }
}
