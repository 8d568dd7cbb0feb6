/*
 * Koin definition function that answers requests for a plain Executor by returning the scope's
 * ScheduledExecutorService, so both types resolve through one lookup.
 */
package app.executor

import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ExecutorFactory : Function2<Scope, DefinitionParameters, Executor> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Executor {
        return scope.get<ScheduledExecutorService>()
    }

    companion object {
        val instance = ExecutorFactory()
    }
}
