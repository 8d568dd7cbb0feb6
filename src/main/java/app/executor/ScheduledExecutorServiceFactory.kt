/*
 * Builds the ScheduledExecutorService that the Executor and ExecutorService definitions look up;
 * each invocation constructs a new pool.
 */
package app.executor

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ScheduledExecutorServiceFactory : Function2<Scope, DefinitionParameters, ScheduledExecutorService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ScheduledExecutorService {
        // Eight core threads with the default thread factory; tasks the pool refuses, for example
        // after shutdown, go to LoggingRejectionHandler.
        return ScheduledThreadPoolExecutor(8, Executors.defaultThreadFactory(), LoggingRejectionHandler.INSTANCE)
    }

    companion object {
        val instance = ScheduledExecutorServiceFactory()
    }
}
