/*
 * Koin definition that builds an AuthRepository from two dependencies, each resolved by type from
 * the calling scope; the definition parameters go unused.
 */
package app.account.session

import app.auth.continuation.AuthRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AuthRepositoryProvider : (Scope, DefinitionParameters) -> AuthRepository {
    override fun invoke(
        receiver: Scope,
        it: DefinitionParameters,
    ): AuthRepository {
        return AuthRepository(receiver.get(), receiver.get())
    }
}
