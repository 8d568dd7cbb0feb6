package app.network

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class HeaderInterceptorFactory : Function2<Scope, DefinitionParameters, CookieInterceptor> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): CookieInterceptor {
        // Builds a new CookieInterceptor from the scope's CookieSource and UserAgentSource.
        return CookieInterceptor(
            p1.get<CookieSource>(),
            p1.get<UserAgentSource>(),
        )
    }

    companion object {
        val instance = HeaderInterceptorFactory()
    }
}
