package app.network

import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class UserAgentSourceFactory : Function2<Scope, DefinitionParameters, UserAgentProvider> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): UserAgentProvider {
        // Each call builds a new UserAgentProvider from the scope's Context; parameters are
        // unused.
        return UserAgentProvider(p1.get<Context>())
    }

    companion object {
        val instance = UserAgentSourceFactory()
    }
}
