/*
 * Core and maximum sizes both equal threads, on an unbounded queue, so extra tasks wait instead of
 * adding threads, and daemon threads don't keep the process alive.
 */
package ads.client;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on a fixed number of daemon threads.
 */
public final class WorkerPool extends ThreadPoolExecutor {
    public WorkerPool(int threads) {
        super(threads, threads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), task -> {
            Thread thread = new Thread(task, "ads.client worker");
            thread.setDaemon(true);
            return thread;
        });
    }
}
