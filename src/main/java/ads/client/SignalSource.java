package ads.client;

/**
 * Supplies one signal for an ad request query.
 */
public interface SignalSource<T> {
    AsyncResult<T> getAdIdQuery();
}
