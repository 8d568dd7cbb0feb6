package unnamed

import app.network.CookieSourceFactory
import app.network.UserAgentSourceFactory
import app.network.CookieSource
import app.network.HeaderInterceptorFactory
import app.network.HttpClientFactory
import app.network.RetrofitFactory
import app.network.UserAgentSource
import app.network.domainQualifier
import app.pay.PayManagerFactory
import app.pay.PayComponent
import app.pay.PayManager
import app.pay.PayComponentFactory
import com.cyvofen.platform.api.IDomainService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import retrofit2.Retrofit

/**
 * Module bodies of the network and pay modules.
 */
object NetworkModules {
    /**
     * The HTTP client with its "header" interceptor (cookie and User-Agent), the Retrofit builder,
     * and one Retrofit per backend domain, qualified by domainQualifier(module).
     */
    @JvmField
    val networkModule: Module.() -> Unit = {
        single<UserAgentSource>(definition = UserAgentSourceFactory.instance)
        single<CookieSource>(definition = CookieSourceFactory.instance)
        single<Interceptor>(named("header"), definition = HeaderInterceptorFactory.instance)
        single<OkHttpClient>(definition = HttpClientFactory.instance)
        // A new builder each time: every domain sets its own base URL on it.
        factory<Retrofit.Builder>(definition = RetrofitFactory.instance)
        for (module in IDomainService.Module.values()) {
            single<Retrofit>(domainQualifier(module)) {
                get<Retrofit.Builder>().baseUrl(get<IDomainService>().getDomain(module) + "/").build()
            }
        }
    }

    /**
     * The PayManager that the web container's pay bridges use, also bound as PayComponent.
     */
    @JvmField
    val payModule: Module.() -> Unit = {
        single<PayManager>(definition = PayManagerFactory.instance)
        single<PayComponent>(definition = PayComponentFactory.instance)
    }
}
