/*
 * A Koin definition function that builds a new DomainServiceImpl on every call, ignoring the scope
 * and parameters.
 */
package app.domain

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DomainServiceFactory : (Scope, DefinitionParameters) -> DomainServiceImpl {
    override fun invoke(scope: Scope, it: DefinitionParameters): DomainServiceImpl = DomainServiceImpl()
}
