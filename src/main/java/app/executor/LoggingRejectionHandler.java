/*
 * Handles tasks a thread pool refuses by logging both the task and the pool under the
 * ThreadPoolFactory tag. The rejected task is neither run nor retried. One shared INSTANCE serves
 * every pool that uses it.
 */
package app.executor;

import app.bootstrap.log.Logger;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class LoggingRejectionHandler implements RejectedExecutionHandler {
    public static final LoggingRejectionHandler INSTANCE = new LoggingRejectionHandler();

    @Override
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        Logger.error("ThreadPoolFactory", r + " pool " + executor);
    }
}
