/*
 * Koin definition that resolves a UserRepository and an AuthRepository from the calling scope and
 * passes them to AuthServiceImpl in that order.
 */
package app.account.session

import app.auth.continuation.AuthRepository
import com.cyvofen.platform.service.user.AuthServiceImpl
import com.cyvofen.platform.service.user.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AuthServiceProvider : (Scope, DefinitionParameters) -> AuthServiceImpl {
    override fun invoke(
        receiver: Scope,
        it: DefinitionParameters,
    ): AuthServiceImpl {
        // The explicit types tell Koin which definition each get() call looks up.
        val userRepository: UserRepository = receiver.get()
        val authRepository: AuthRepository = receiver.get()

        return AuthServiceImpl(userRepository, authRepository)
    }
}
