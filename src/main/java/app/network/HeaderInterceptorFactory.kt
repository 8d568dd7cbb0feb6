/*
 * Supplies Koin with the interceptor that writes the cookie header. Both sources must already be
 * defined where the scope can reach them, or the lookups throw when invoke runs.
 */
package app.network

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class HeaderInterceptorFactory : Function2<Scope, DefinitionParameters, CookieInterceptor> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CookieInterceptor {
        // Builds a new CookieInterceptor from the scope's CookieSource and UserAgentSource.
        return CookieInterceptor(
            scope.get<CookieSource>(),
            scope.get<UserAgentSource>(),
        )
    }

    companion object {
        val instance = HeaderInterceptorFactory()
    }
}
