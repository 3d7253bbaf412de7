/*
 * An Executor adding no methods; WrappedExecutor implements it by delegating.
 */
package ads.client;

import java.util.concurrent.Executor;

public interface ListeningExecutor extends Executor {}
