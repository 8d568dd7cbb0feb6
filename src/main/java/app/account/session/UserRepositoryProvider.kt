/*
 * Koin definition that builds UserRepository from four dependencies, each resolved by the type of
 * its constructor parameter; if any one is missing, Koin resolution fails.
 */
package app.account.session

import com.cyvofen.platform.service.user.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UserRepositoryProvider : (Scope, DefinitionParameters) -> UserRepository {
    override fun invoke(
        receiver: Scope,
        it: DefinitionParameters,
    ): UserRepository {
        return UserRepository(receiver.get(), receiver.get(), receiver.get(), receiver.get())
    }
}
