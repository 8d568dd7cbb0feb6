/*
 * Koin definition that constructs UserManagerImpl with one dependency, looked up in the calling
 * scope by the type of its constructor parameter.
 */
package app.account.session

import com.cyvofen.platform.service.user.UserManagerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UserManagerProvider : (Scope, DefinitionParameters) -> UserManagerImpl {
    override fun invoke(
        receiver: Scope,
        it: DefinitionParameters,
    ): UserManagerImpl {
        return UserManagerImpl(receiver.get())
    }
}
