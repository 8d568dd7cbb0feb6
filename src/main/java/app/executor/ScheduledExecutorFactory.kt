package app.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ScheduledExecutorFactory : Function2<Scope, DefinitionParameters, ExecutorService> {
    /**
     * Declared as ExecutorService but returns the scope's ScheduledExecutorService, not a separate
     * pool.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): ScheduledExecutorService {
        return p1.get<ScheduledExecutorService>()
    }

    companion object {
        val instance = ScheduledExecutorFactory()
    }
}
