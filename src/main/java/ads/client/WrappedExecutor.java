package ads.client;

import java.util.concurrent.Executor;

/**
 * A ListeningExecutor that runs its tasks on delegate.
 */
public final class WrappedExecutor implements ListeningExecutor {
    public final Executor delegate;

    public WrappedExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        this.delegate.execute(task);
    }
}
