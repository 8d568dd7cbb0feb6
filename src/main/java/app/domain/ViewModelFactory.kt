package app.domain

import org.koin.core.scope.Scope

internal object ViewModelFactory : (Scope, j1.a.c.j.a) -> DomainServiceImpl {
    /**
     * Each call builds a new DomainServiceImpl, ignoring both arguments.
     */
    override fun invoke(scope: Scope, it: j1.a.c.j.a): DomainServiceImpl = DomainServiceImpl()
}
