/*
 * Koin definition that hands the calling scope itself, not resolved dependencies, to a new
 * SessionUserIdProvider; the definition parameters are ignored.
 */
package app.account.session

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SessionUserIdProviderDefinition : (Scope, DefinitionParameters) -> SessionUserIdProvider {
    override fun invoke(
        receiver: Scope,
        it: DefinitionParameters,
    ): SessionUserIdProvider {
        return SessionUserIdProvider(receiver)
    }
}
