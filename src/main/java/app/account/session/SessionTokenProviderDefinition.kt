/*
 * Koin definition that wraps the calling scope in a new SessionTokenProvider and declares its
 * return type as Any rather than SessionTokenProvider.
 */
package app.account.session

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SessionTokenProviderDefinition : (Scope, DefinitionParameters) -> Any {
    override fun invoke(
        receiver: Scope,
        it: DefinitionParameters,
    ): Any {
        return SessionTokenProvider(receiver)
    }
}
