package ads.client;

public final class AdExecutors {
    // Background work runs on the shared pool.
    public static final ListeningExecutor BACKGROUND = new WrappedExecutor(ExecutorHolder.EXECUTOR);

    private AdExecutors() {}
}
