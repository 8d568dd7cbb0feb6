/*
 * Supplies Koin with the CookieSource. Context and SessionTokenProvider must be resolvable from
 * the calling scope, or scope.get throws before any provider is built.
 */
package app.network

import android.content.Context
import app.account.session.SessionTokenProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class CookieSourceFactory : Function2<Scope, DefinitionParameters, CookieSource> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CookieSource {
        // Builds a CookieProvider from the scope's Context and SessionTokenProvider.
        return CookieProvider(scope.get<Context>(), scope.get<SessionTokenProvider>())
    }

    companion object {
        /**
         * invoke keeps no state, so one instance can serve every registration.
         */
        val instance = CookieSourceFactory()
    }
}
