/*
 * Koin definition function that builds a new UserAgentProvider from the scope's Context on each
 * invocation; the parameters argument is ignored.
 */
package app.network

import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class UserAgentSourceFactory : Function2<Scope, DefinitionParameters, UserAgentProvider> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserAgentProvider {
        return UserAgentProvider(scope.get<Context>())
    }

    companion object {
        val instance = UserAgentSourceFactory()
    }
}
