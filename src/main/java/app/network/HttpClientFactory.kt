/*
 * Builds an OkHttpClient with fixed timeouts and the interceptor registered under the "header"
 * qualifier.
 */
package app.network

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class HttpClientFactory : Function2<Scope, DefinitionParameters, OkHttpClient> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OkHttpClient {
        // Resolution fails if no Interceptor is registered under the "header" qualifier, so that
        // definition must exist first.
        val headerInterceptor = scope.get<Interceptor>(named("header"))
        val builder = OkHttpClient.Builder()
        builder.readTimeout(15000L, TimeUnit.MILLISECONDS)
        builder.connectTimeout(3000L, TimeUnit.MILLISECONDS)
        builder.writeTimeout(5000L, TimeUnit.MILLISECONDS)
        // addInterceptor makes it an application interceptor, run once per call rather than once
        // per network attempt or redirect.
        builder.addInterceptor(headerInterceptor)
        return builder.build()
    }

    companion object {
        val instance = HttpClientFactory()
    }
}
