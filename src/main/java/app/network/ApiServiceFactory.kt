package app.network

import android.content.Context
import app.account.session.SessionTokenProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ApiServiceFactory : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): Any {
        // Builds a CookieProvider from the scope's Context and SessionTokenProvider; the
        // declared return type is Any.
        return CookieProvider(p1.get<Context>(), p1.get<SessionTokenProvider>())
    }

    companion object {
        val instance = ApiServiceFactory()
    }
}
