/*
 * Robolectric tests that start Koin with the network, Gson, session and domain-config modules on a
 * plain Application. They call a local StandInServer through TestApi on the per-domain Retrofit
 * instances. They check that every domain targets the server. They check how replies map to data
 * or to ErrorResponse, LogicException, KickOut, NullPointerException and FormatError across Flow,
 * suspend and LiveData methods. They check which cookie and User-Agent values are sent with and
 * without a logged-in token.
 */
package app.network

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.net.call.adapter.ApiResponse
import app.net.call.adapter.ErrorResponse
import app.net.call.adapter.SuccessResponse
import app.di.KoinModules
import com.cyvofen.magicacademy.AppStart
import app.domain.ServiceConfig
import app.init.GsonModule
import com.cyvofen.platform.api.IDomainService
import com.cyvofen.platform.api.SCOPE_LOGGED_IN
import com.cyvofen.platform.api.SCOPE_LOGGED_IN_NAME
import com.cyvofen.platform.api.SCOPE_LOGGED_TOKEN
import com.cyvofen.platform.base.retrofit.respadapter.FormatError
import com.cyvofen.platform.base.retrofit.respadapter.KickOut
import com.cyvofen.platform.base.retrofit.respadapter.LogicException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import com.cyvofen.magicacademy.StandInServerRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Tag

/**
 * The network module with the modules it draws on (Gson, session, domains), as the app's launch
 * tasks load them, against the stand-in server: the envelope rules through each call adapter, and
 * the headers of the "header" interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkModuleTest {

    /**
     * The paths are relative, so they resolve against each Retrofit's base URL, which the network
     * module ends with a slash.
     */
    interface TestApi {
        @GET("api/unified_user_service/have_a_try/{ts}")
        fun haveATry(@Path("ts") ts: Long): Flow<Map<String, Any>>

        @POST("api/unified_user_service/login_with_phone/{ts}")
        suspend fun loginWithPhone(@Body param: Map<String, String>, @Path("ts") ts: Long): ApiResponse<Any>

        @GET("stub/no-content")
        fun noContent(): Flow<Map<String, Any>>

        @GET("api/unified_user_service/get_user_info/{ts}")
        fun getUserInfo(@Path("ts") ts: Long): Flow<Any>

        @GET("stub/empty")
        fun empty(): LiveData<ApiResponse<Any>>

        @GET("stub/headers")
        suspend fun headers(@Tag policy: TokenPolicy): ApiResponse<Map<String, String?>>
    }

    companion object {
        @ClassRule
        @JvmField
        val serverRule = StandInServerRule()
        private val server get() = serverRule.server
    }

    private val koin get() = GlobalContext.get()

    private fun api(module: IDomainService.Module = IDomainService.Module.USER): TestApi =
        koin.get<Retrofit>(domainQualifier(module)).create(TestApi::class.java)

    /** What the app's login does (AuthServiceImpl.bindUserScope): the token goes into the logged-in scope. */
    private fun logIn(token: String) {
        // The scope definition is loaded first so the named scope can be created. declare then
        // stores the token string in it under SCOPE_LOGGED_TOKEN.
        koin.loadModules(listOf(module { scope(named(SCOPE_LOGGED_IN_NAME)) {} }))
        koin.getOrCreateScope(SCOPE_LOGGED_IN, named(SCOPE_LOGGED_IN_NAME)).declare(token, named(SCOPE_LOGGED_TOKEN))
    }

    @Before
    fun start() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // With a plain Application configured, only these four modules make up the graph the
            // tests use.
            modules(NetworkModule.module, GsonModule.module, KoinModules.sessionModule, ServiceConfig.config)
        }
    }

    @After
    fun stop() {
        AppStart.reset()
    }

    @Test
    fun code1GivesTheDataAsTheDeclaredType() = runBlocking {
        for (module in IDomainService.Module.values()) {
            // Looping over every Module value checks that each domain qualifier has a Retrofit and
            // that all of them use the server's base URL.
            assertEquals(server.baseUrl(), koin.get<Retrofit>(domainQualifier(module)).baseUrl().toString())
        }
        val data = api().haveATry(System.currentTimeMillis()).single()
        // A whole number in untyped data stays a Long (the app's Gson), not 1.0
        val id = data["uniqueId"] as Long
        // The id is matched against the user the server issued that access token to.
        assertEquals(id, server.userByToken(data["accessToken"] as String).id)
    }

    @Test
    fun otherCodesAndAnEmptyBodyFail() {
        runBlocking {
            // Because the suspend method returns ApiResponse, the wrong SMS code comes back as an
            // ErrorResponse holding a LogicException instead of throwing.
            val wrongCode = api().loginWithPhone(mapOf("phone" to "13800000000", "code" to "0000"), 1L)
            assertEquals("wrong or expired SMS code", ((wrongCode as ErrorResponse).error as LogicException).message)

            // a reply without content fails a call that declares a type
            val noData = runCatching { api().noContent().single().size }
            // A Flow method that declares a Map fails with NullPointerException when the reply has
            // no data.
            assertTrue(noData.exceptionOrNull() is NullPointerException)

            logIn("no-such-token")
            val kicked = runCatching { api().getUserInfo(1L).single() }.exceptionOrNull()
            // With a token the server does not know, the Flow call throws KickOut carrying the
            // server's message.
            assertEquals("unknown access_token, please log in again", (kicked as KickOut).message)
        }
        var empty: ApiResponse<Any>? = null
        // The LiveData value is posted to the main looper, so the loop idles it until a value
        // arrives or 5 s pass.
        api().empty().observeForever { empty = it }
        val deadline = System.currentTimeMillis() + 5000
        while (empty == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // An empty reply on a LiveData method becomes an ErrorResponse holding FormatError.
        assertTrue((empty as ErrorResponse).error is FormatError)
    }

    @Test
    fun cookieCarriesTheTokenOnlyWhenLoggedInAndAllowed() = runBlocking {
        suspend fun headers(policy: TokenPolicy) =
            (api(IDomainService.Module.SYSTEM).headers(policy) as SuccessResponse).value

        val anonymous = headers(TokenPolicyDefault.INSTANCE)
        // Before login the cookie carries only a serial ending in 14 digits. The assertion message
        // shows the cookie itself.
        assertTrue(anonymous["cookie"]!!, anonymous["cookie"]!!.matches(Regex("serial=[^;]+\\d{14}")))
        assertEquals("bcz_ma_android/1.0.0", anonymous["userAgent"])

        // The space in the token checks encoding: the cookie must carry it as t0k+1.
        logIn("t0k 1")
        assertTrue(headers(TokenPolicyDefault.INSTANCE)["cookie"]!!.endsWith("; access_token=t0k+1"))
        // NoTokenPolicy leaves access_token out of the cookie even while a token is stored.
        assertFalse(headers(NoTokenPolicy.INSTANCE)["cookie"]!!.contains("access_token"))
    }
}
