/*
 * Drives the login screens end to end under Robolectric, against a StandInServer on a free local
 * port. The server's address is put into the app.domains property before each test. loginScreen
 * starts SplashActivity and accepts the protocol prompt, and phoneScreen opens the phone
 * verification page. Each activity is built by hand from the intent the previous one started, and
 * results are handed back with receiveResult, so the order of steps follows the activity stack.
 * idle advances the main looper's clock, and until polls that way for up to 30 seconds of real
 * time.
 */
package com.cyvofen.magicacademy.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.cyvofen.magicacademy.AppStart
import com.cyvofen.magicacademy.R
import com.cyvofen.magicacademy.SplashActivity
import com.cyvofen.magicacademy.home.HomeActivity
import com.cyvofen.magicacademy.login.role.UserGradeActivity
import com.cyvofen.magicacademy.login.role.UserIdentityActivity
import com.cyvofen.magicacademy.login.ui.AccountVerificationActivity
import com.cyvofen.magicacademy.login.ui.LoginActivity
import app.util.AppUtils
import com.cyvofen.platform.api.AuthService
import com.cyvofen.platform.api.SmsCaptcha
import java.time.Duration
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer

/** The login screens as the program opens them: splash, protocol agreed, no stored user. */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    /**
     * Port 0 lets the server pick a free port, which port() reports afterwards.
     */
    private val server = StandInServer(0).start()

    @Before
    fun pointAtServer() {
        // Set before any activity is built, so the app's requests go to the local server.
        System.setProperty("app.domains", "http://127.0.0.1:" + server.port())
    }

    @After
    fun tearDown() {
        // The server is stopped before AppStart.reset() runs.
        server.stop()
        AppStart.reset()
    }

    @Test
    fun everyButtonWaitsForConsent() {
        val login = loginScreen()
        // The four login entry points. Without consent, each click must show the protocol tip
        // toast.
        for (id in listOf(R.id.noproguard_login_phone, R.id.noproguard_login_qq, R.id.login_we_chat, R.id.login_free)) {
            login.findViewById<View>(id).performClick()
            assertEquals(login.getString(R.string.login_protocol_toast_check_tip), ShadowToast.getTextOfLatestToast())
            idle(1000) // the shake
        }
        // No activity has been started and no user has been created on the server.
        assertNull(started(login))
        assertTrue(server.users().isEmpty())

        // Ticking protocol_icon gives consent. The phone button then starts
        // AccountVerificationActivity for result with requestCode 2.
        login.findViewById<View>(R.id.protocol_icon).performClick()
        login.findViewById<View>(R.id.noproguard_login_phone).performClick()
        val request = started(login)!!
        assertEquals(AccountVerificationActivity::class.java.name, request.intent.component!!.className)
        assertEquals(2, request.requestCode)
    }

    @Test
    fun wrongPhoneNumberIsRefused() {
        val page = phoneScreen(loginScreen())
        // "12345" is too short. The send button is still enabled, so the refusal comes from the
        // click's check.
        page.findViewById<EditText>(R.id.phone).setText("12345")
        val send = page.findViewById<View>(R.id.sms_captcha_request)
        assertTrue(send.isEnabled)
        send.performClick()
        assertEquals(page.getString(R.string.verify_toast_phone_format_error), ShadowToast.getTextOfLatestToast())
        // Gives any request time to go out before checking that the server issued no code for that
        // number.
        idle(500)
        assertNull(server.smsCode("12345"))
    }

    @Test
    fun newUserLogsInWithSmsCodeChoosesIdentityAndGradeAndGoesHome() {
        val phone = "13800138000"
        val login = loginScreen()
        val page = phoneScreen(login)
        page.findViewById<EditText>(R.id.phone).setText(phone)
        page.findViewById<View>(R.id.sms_captcha_request).performClick()
        // Waits until the server has issued a code for this phone, then for the "sent" toast,
        // before typing the code.
        val code = until { server.smsCode(phone) }
        until { ShadowToast.getTextOfLatestToast()?.takeIf { it == page.getString(R.string.verify_toast_sms_captcha_sent) } }
        page.findViewById<EditText>(R.id.sms_captcha).setText(code)
        page.findViewById<View>(R.id.login).performClick()
        // 40 rounds of 50 ms looper time plus 20 ms real sleep, about 2.8 seconds, let the login
        // reply arrive.
        repeat(40) { idle(50); Thread.sleep(20) }

        // a new user has no role yet: the identity page, then the grade page for a student
        val identityRequest = until { started(page) }
        // A new user is sent to the identity page with requestCode 105, and the loading indicator
        // is already gone.
        assertEquals(105, identityRequest.requestCode)
        assertFalse(AppUtils.isLoading(page))
        val identity = Robolectric.buildActivity(UserIdentityActivity::class.java, identityRequest.intent).setup().get()
        identity.findViewById<View>(R.id.student_bg).performClick()
        // Choosing student starts the grade page with requestCode 101.
        val gradeRequest = started(identity)!!
        assertEquals(101, gradeRequest.requestCode)
        val grade = Robolectric.buildActivity(UserGradeActivity::class.java, gradeRequest.intent).setup().get()
        val grades = grade.findViewById<RecyclerView>(R.id.grades)
        until { grades.findViewHolderForAdapterPosition(3) }.itemView.performClick() // 三年级, after the 小学 title
        // Waits until the grade page finishes. By then the server holds role 1 and grade 3 for
        // this phone.
        until { grade.isFinishing.takeIf { it } }
        assertEquals(1 to 3, server.userByPhone(phone).let { it.role to it.grade })

        // the results go back down to the login page, which commits the login and opens home
        val result = shadowOf(grade).resultIntent
        // The grade page's result carries the same role and grade as extras. It is then handed
        // back to identity, then to the phone page and then to the login screen, and each one
        // finishes as it passes the result down.
        assertEquals(1 to 3, result.getIntExtra("role", 0) to result.getIntExtra("grade", 0))
        shadowOf(identity).receiveResult(gradeRequest.intent, Activity.RESULT_OK, result)
        assertTrue(identity.isFinishing)
        shadowOf(page).receiveResult(identityRequest.intent, shadowOf(identity).resultCode, shadowOf(identity).resultIntent)
        assertTrue(page.isFinishing)
        // The login screen receives the phone page's result code with null data, commits the login
        // and starts HomeActivity.
        shadowOf(login).receiveResult(page.intent, shadowOf(page).resultCode, null)
        assertEquals(HomeActivity::class.java.name, until { shadowOf(login).nextStartedActivity }.component!!.className)
        assertTrue(login.isFinishing)
    }

    @Test
    fun aFailedCommitEndsTheWaitOnTheLoginScreen() = runBlocking {
        val phone = "13800138001"
        val login = loginScreen()
        val page = phoneScreen(login)
        // the phone page logs in, then the server is gone before the login screen commits
        val auth = GlobalContext.get().get<AuthService>()
        auth.requestSms(phone, SmsCaptcha.LOGIN_OR_REG).single()
        auth.loginByPhone(phone, server.smsCode(phone)).single()
        // Stopping the server here makes the login screen's commit fail.
        server.stop()
        shadowOf(login).receiveResult(page.intent, Activity.RESULT_OK, null)
        // Waits until the loading state ends, after which the login screen must still be open.
        until { AppUtils.isLoading(login).takeIf { !it } }
        assertFalse(login.isFinishing)
    }

    /** Starts the program, agrees to the protocol and follows it to the login screen. */
    private fun loginScreen(): LoginActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The first activity the splash starts is the protocol prompt, and RESULT_OK accepts it.
        val prompt = started(splash)!!
        shadowOf(splash).receiveResult(prompt.intent, Activity.RESULT_OK, null)
        // After acceptance the splash starts the login screen, which may take several looper
        // turns.
        val intent = until { started(splash) }.intent
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    /** Agrees on the login screen and opens the phone page. */
    private fun phoneScreen(login: LoginActivity): AccountVerificationActivity {
        login.findViewById<View>(R.id.protocol_icon).performClick()
        login.findViewById<View>(R.id.noproguard_login_phone).performClick()
        // The intent the login screen started for the phone page.
        val intent = started(login)!!.intent
        return Robolectric.buildActivity(AccountVerificationActivity::class.java, intent).setup().get()
    }

    /** The next activity the app started (requestCode -1 without a result), off both of the host's lists. */
    private fun started(activity: Activity) =
        shadowOf(activity).nextStartedActivityForResult?.also { shadowOf(activity).nextStartedActivity }

    /**
     * Advances the main looper's clock by millis and runs the tasks that come due.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Returns the first non-null value of value(). Each try idles 50 ms of looper time and sleeps
     * 20 ms. It fails with "timed out" once 30 seconds of real time have passed.
     */
    private fun <T> until(value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            idle(50)
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
