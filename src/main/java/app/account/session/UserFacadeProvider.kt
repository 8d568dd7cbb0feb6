package app.account.session

import app.auth.continuation.UserRepository2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UserFacadeProvider : (Scope, DefinitionParameters) -> UserRepository2 {
    override fun invoke(
        receiver: Scope,
        it: DefinitionParameters,
    ): UserRepository2 {
        // Both constructor arguments are resolved by inferred type from the scope.
        return UserRepository2(receiver.get(), receiver.get())
    }
}
