/*
 * Koin definition function that serves ExecutorService requests with whatever
 * ScheduledExecutorService the scope provides, the same lookup the Executor definition uses.
 */
package app.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ExecutorServiceFactory : Function2<Scope, DefinitionParameters, ExecutorService> {
    /**
     * Narrowing the return type to ScheduledExecutorService is allowed because it is a subtype of
     * ExecutorService.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ScheduledExecutorService {
        return scope.get<ScheduledExecutorService>()
    }

    companion object {
        val instance = ExecutorServiceFactory()
    }
}
