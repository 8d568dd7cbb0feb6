/*
 * Robolectric tests of crash reporting. Once the privacy agreement is accepted, CrashReport learns
 * the logged-in user's id. An uncaught exception passed to the default handler ends up in
 * crash.txt under Logger.logDirectory. AppStart.reset runs after each test.
 */
package app.monitor

import com.cyvofen.magicacademy.AppStart
import app.cache.await
import app.bootstrap.log.Logger
import app.launch.Launcher
import com.cyvofen.platform.api.UserManager
import com.cyvofen.platform.api.model.LoginType
import com.cyvofen.platform.api.model.User
import com.cyvofen.platform.api.model.UserType
import com.tencent.bugly.crashreport.CrashReport
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashUserTest {
    @After
    fun tearDown() = AppStart.reset()

    @Test
    fun crashReporterGetsTheLoggedInUserId() {
        // The id 42 is what the assertion later expects back from CrashReport, as the string "42".
        val user = User(42, LoginType.PHONE, "n", "", UserType.NORMAL)
        // A UserManager whose only used member, loggedInUser, emits the user; it replaces the app's own.
        val userManager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserManager::class.java)) { _, _, _ ->
            flowOf(user)
        } as UserManager
        // override = true lets this single take the place of a UserManager already registered
        // under the same type instead of failing on the duplicate. The proxy answers every call
        // with flowOf(user).
        loadKoinModules(module(override = true) { single { userManager } })
        // After agreeing, the test polls for up to 10 s, because the user id reaches CrashReport
        // asynchronously.
        Launcher.INSTANCE.privateAgree()
        await { CrashReport.getUserId() == "42" }
    }

    @Test
    fun aFatalExceptionIsKeptInTheLogDirectory() {
        // the app's start installed the crash writer, and it writes where the start put the logs
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        // readText throws if crash.txt was never written, so a missing file fails the test here as
        // well.
        assertTrue(File(Logger.logDirectory, "crash.txt").readText().contains("IllegalStateException: boom"))
    }
}
