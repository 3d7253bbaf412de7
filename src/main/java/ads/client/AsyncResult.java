package ads.client;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A result that completes later.
 */
public interface AsyncResult<V> extends ListenableFuture<V> {}
