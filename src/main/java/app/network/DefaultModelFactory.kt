/*
 * Koin definition function whose result, typed only as Any, comes from e1.k.a.a(); scope and
 * parameters are not used.
 */
package app.network

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class DefaultModelFactory : Function2<Scope, DefinitionParameters, Any> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        return e1.k.a.a()
    }

    companion object {
        val instance = DefaultModelFactory()
    }
}
