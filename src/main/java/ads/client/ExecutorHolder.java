/*
 * Holds one shared static WorkerPool, created with the argument 4.
 */
package ads.client;

public final class ExecutorHolder {
    public static final WorkerPool EXECUTOR = new WorkerPool(4);
}
