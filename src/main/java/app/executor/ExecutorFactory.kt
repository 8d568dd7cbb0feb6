package app.executor

import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ExecutorFactory : Function2<Scope, DefinitionParameters, Executor> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): Executor {
        // Plain Executor requests are served by the ScheduledExecutorService resolved from the
        // scope.
        return p1.get<ScheduledExecutorService>()
    }

    companion object {
        val instance = ExecutorFactory()
    }
}
