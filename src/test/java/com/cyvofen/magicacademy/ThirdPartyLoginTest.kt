/*
 * Exercises the trial, WeChat and QQ sign-in paths from the login screens against one
 * StandInServer. That server answers both the backend and the sign-in web API, through the
 * app.domains and app.thirdparty properties set for the whole class. For WeChat, the test installs
 * the WeChat package, sets the code WXAPIFactory is given, and builds WXEntryActivity from the
 * intent the click started. For QQ, the answer is handed to the login page as an activity result.
 * Each page is built from the intent its caller started, and every result is relayed back by hand,
 * innermost page first.
 */
package com.cyvofen.magicacademy

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.cyvofen.magicacademy.db.AppDatabase
import com.cyvofen.magicacademy.home.HomeActivity
import com.cyvofen.magicacademy.home.ui.mine.MineFragment
import com.cyvofen.magicacademy.login.role.UserGradeActivity
import com.cyvofen.magicacademy.login.role.UserIdentityActivity
import com.cyvofen.magicacademy.login.ui.AccountVerificationActivity
import com.cyvofen.magicacademy.login.ui.LoginActivity
import com.cyvofen.magicacademy.login.ui.RequestLoginActivity
import com.cyvofen.magicacademy.wxapi.WXEntryActivity
import com.cyvofen.platform.api.AuthService
import com.cyvofen.platform.api.SmsCaptcha
import com.cyvofen.platform.api.UserManager
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer
import stubs.server.Store

/**
 * Trial, WeChat and QQ sign-in from the login pages, as the program opens them, against the stand-in
 * server (backend and the sign-in web APIs); the test plays the WeChat and QQ apps' answers.
 */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyLoginTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started once for the class; both properties get the base URL without its trailing
            // slash.
            server = StandInServer(0).start()
            System.setProperty("app.domains", server.baseUrl().removeSuffix("/"))
            System.setProperty("app.thirdparty", server.baseUrl().removeSuffix("/"))
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("app.domains")
            System.clearProperty("app.thirdparty")
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        AppStart.reset()
        // Clears the WeChat code so no later test can sign in with a code left over from this one.
        WXAPIFactory.setAuthCode(null)
    }

    /**
     * Polls for up to ten seconds of wall-clock time, idling the main looper and sleeping 20 ms
     * between checks; check throws IllegalStateException with timed out.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * Keeps the non-null value that ended the wait, so the value tested is the value returned.
     */
    private fun <T> awaitValue(get: () -> T?): T {
        var value: T? = null
        await { value = get(); value != null }
        return value!!
    }

    /** The next activity [activity] starts for [requestCode] (others it started are passed over). */
    private fun awaitStarted(activity: Activity, requestCode: Int): ShadowActivity.IntentForResult {
        // Intents with other request codes are consumed and dropped while waiting.
        return awaitValue { shadowOf(activity).nextStartedActivityForResult?.takeIf { it.requestCode == requestCode } }
    }

    /** The next page of class [page] that the app starts (others it started are passed over). */
    private fun awaitStarted(page: Class<*>): Intent =
        awaitValue { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == page.name } }

    /**
     * The column name goes into the SQL text, so only fixed names from these tests belong here;
     * the id is bound as a parameter.
     */
    private fun stored(column: String, id: Long): String? = runBlocking(Dispatchers.IO) {
        GlobalContext.get().get<AppDatabase>().query("SELECT $column FROM basic_user_info WHERE uniqueId = ?", arrayOf(id))
            .use { it.moveToFirst(); it.getString(0) }
    }

    /** The program's start with the protocol agreed: the login page, its consent icon ticked. */
    private fun loginPage(): LoginActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Answers the splash's protocol request with RESULT_OK, so the splash goes on to open the
        // login page.
        shadowOf(splash).receiveResult(shadowOf(splash).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        return Robolectric.buildActivity(LoginActivity::class.java, awaitStarted(LoginActivity::class.java)).setup().get()
            .also { it.findViewById<View>(R.id.protocol_icon).performClick() }
    }

    /**
     * A new user after the sign-in on [login]: binds [phone] on the binding page, chooses student and the
     * third grade, and the login page commits the login and opens home, where every tab opens without a
     * login request; the next start logs the user in again.
     */
    private fun bindPhoneChooseRoleAndGoHome(login: LoginActivity, phone: String): Store.User {
        // The login page asks for phone binding with request code 1 and a page_type extra of 1.
        val bindRequest = awaitStarted(login, 1)
        assertEquals(1, bindRequest.intent.getIntExtra("page_type", 0))
        val bind = Robolectric.buildActivity(AccountVerificationActivity::class.java, bindRequest.intent).setup().get()
        bind.findViewById<EditText>(R.id.phone).setText(phone)
        bind.findViewById<View>(R.id.sms_captcha_request).performClick()
        // The SMS code is read from the server once the request has reached it.
        bind.findViewById<EditText>(R.id.sms_captcha).setText(awaitValue { server.smsCode(phone) })
        bind.findViewById<View>(R.id.login).performClick()

        // Binding leads to the identity page with request 105, and choosing student leads to the
        // grade page with request 101; the item at adapter position 3 is the one the server later
        // stores as grade 3.
        val identityRequest = awaitStarted(bind, 105)
        val identity = Robolectric.buildActivity(UserIdentityActivity::class.java, identityRequest.intent).setup().get()
        identity.findViewById<View>(R.id.student_bg).performClick()
        val gradeRequest = awaitStarted(identity, 101)
        val grade = Robolectric.buildActivity(UserGradeActivity::class.java, gradeRequest.intent).setup().get()
        awaitValue { grade.findViewById<RecyclerView>(R.id.grades).findViewHolderForAdapterPosition(3) }.itemView.performClick()
        await { grade.isFinishing }
        // Results are relayed innermost first: grade to identity, identity to verification,
        // verification to login, each with the page's own result code and intent.
        shadowOf(identity).receiveResult(gradeRequest.intent, shadowOf(grade).resultCode, shadowOf(grade).resultIntent)
        shadowOf(bind).receiveResult(identityRequest.intent, shadowOf(identity).resultCode, shadowOf(identity).resultIntent)
        shadowOf(login).receiveResult(bindRequest.intent, shadowOf(bind).resultCode, shadowOf(bind).resultIntent)

        // Once the login page gets the binding result it opens home and finishes; the server must
        // then hold role 1 and grade 3.
        val home = Robolectric.buildActivity(HomeActivity::class.java, awaitStarted(HomeActivity::class.java)).setup().get()
        assertTrue(login.isFinishing)
        val user = server.userByPhone(phone)
        assertEquals(listOf(1, 3), listOf(user.role, user.grade))
        assertEquals(listOf("1", "2"), listOf(stored("loginStatus", user.id), stored("userType", user.id))) // logged in, NORMAL
        // Unlike a trial user, this user opens the mine tab with no login request.
        home.binding.bottomNavigation.setCurrentItem(2)
        assertTrue(awaitValue { home.supportFragmentManager.findFragmentByTag("2") } is MineFragment)
        assertEquals(2, home.binding.bottomNavigation.currentItem)

        // A second splash goes straight to home, with no protocol prompt and no login page,
        // because the login was kept.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        awaitStarted(HomeActivity::class.java)
        return user
    }

    /** WeChat sign-in from [button]: the WeChat app (confirmed with [code]) answers at the app's entry activity. */
    private fun signInWithWeChat(button: View, code: String) {
        // The package name makes WeChat count as installed; the click starts an intent, and
        // WXEntryActivity is built from it.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        WXAPIFactory.setAuthCode(code)
        button.performClick()
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    /** The newest user has this sign-in id, and its name and avatar are the sign-in profile's. */
    private fun assertSignInProfile(provider: String, openid: String? = null): Store.User {
        // The newest server user must carry a provider:open:<id> entry; with no openid given, the
        // id is taken from that entry.
        val user = server.users().last()
        val id = openid ?: user.thirdPartyIds.first { it.startsWith("$provider:open:") }.removePrefix("$provider:open:")
        assert("$provider:open:$id" in user.thirdPartyIds)
        val profile = server.signInProfile(id)
        // The user's name and avatar must equal the sign-in profile's nickname and headimgurl.
        assertEquals(listOf(profile["nickname"], profile["headimgurl"]), listOf(user.name, user.avatar))
        return user
    }

    @Test
    fun trialLoginLandsOnHomeAsATrialUser() {
        // The login_free button signs in as a trial user, whom the server flags as trial.
        loginPage().findViewById<View>(R.id.login_free).performClick()
        awaitStarted(HomeActivity::class.java)
        val user = server.users().last()
        assert(user.trial)
        assertEquals("1", stored("userType", user.id))
    }

    @Test
    fun aNewWeChatUserBindsAPhoneChoosesARoleAndStaysLoggedIn() {
        val login = loginPage()
        signInWithWeChat(login.findViewById(R.id.login_we_chat), "code-of-alice")
        val user = bindPhoneChooseRoleAndGoHome(login, "13900000011")
        assertEquals(user.id, assertSignInProfile("weixin").id)
        // Each sign-in provider stores its own accountType in the row, here for WeChat and in the
        // QQ test for QQ.
        assertEquals("4", stored("accountType", user.id))
    }

    @Test
    fun aNewQQUserBindsAPhoneChoosesARoleAndStaysLoggedIn() {
        val login = loginPage()
        // The QQ click starts an activity for result; the test answers with the login action and a
        // JSON response carrying ret 0, an openid and an access token.
        login.findViewById<View>(R.id.noproguard_login_qq).performClick()
        val request = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("key_action", "action_login")
            .putExtra("key_response", """{"ret":0,"openid":"qq-open-bob","access_token":"qq-token-bob","expires_in":7776000}"""))
        val user = bindPhoneChooseRoleAndGoHome(login, "13900000012")
        assertEquals(user.id, assertSignInProfile("qq", "qq-open-bob").id)
        assertEquals("5", stored("accountType", user.id))
    }

    @Test
    fun aWeChatUserWithPhoneAndRoleGoesStraightHomeLoggedIn() = runBlocking {
        // the user bound a phone and chose a role after an earlier sign-in
        val login = loginPage()
        signInWithWeChat(login.findViewById(R.id.login_we_chat), "code-of-dave")
        // After the first WeChat sign-in opens binding, the phone and role are set through the
        // services rather than through the pages.
        awaitStarted(AccountVerificationActivity::class.java)
        val koin = GlobalContext.get()
        koin.get<AuthService>().requestSms("13900000013", SmsCaptcha.NEW_BINDING).single()
        koin.get<AuthService>().bindPhone("13900000013", server.smsCode("13900000013")).single()
        koin.get<UserManager>().updateRole(1, 3).single()

        // A second sign-in with the same code finds phone and role in place, goes to home without
        // binding, and finishes the login page.
        signInWithWeChat(login.findViewById(R.id.login_we_chat), "code-of-dave")
        awaitStarted(HomeActivity::class.java)
        assertTrue(login.isFinishing)
        assertEquals("1", stored("loginStatus", server.userByPhone("13900000013").id))
    }

    @Test
    fun aCancelledSignInShowsTheToastAndStays() {
        val page = loginPage()
        page.findViewById<View>(R.id.noproguard_login_qq).performClick()
        // A cancelled QQ result shows the cancel toast and keeps the login page open.
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(page.getString(R.string.login_toast_third_party_canceled), ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)
    }

    @Test
    fun aTrialUserSignsInWithWeChatInAppAndBindsAPhone() = runBlocking {
        val koin = GlobalContext.get()
        // A trial user with a role signs in with WeChat from RequestLoginActivity, which then asks
        // for binding with request code 105.
        koin.get<AuthService>().loginFree().single()
        koin.get<UserManager>().updateRole(1, 3).single()
        val trialId = server.users().last().id
        val page = Robolectric.buildActivity(RequestLoginActivity::class.java).setup().get()
        signInWithWeChat(page.findViewById(R.id.login_we_chat), "code-of-carol")
        val bindRequest = awaitStarted(page, 105)
        assertSignInProfile("weixin")

        val bind = Robolectric.buildActivity(AccountVerificationActivity::class.java, bindRequest.intent).setup().get()
        bind.findViewById<EditText>(R.id.phone).setText("13900000001")
        bind.findViewById<View>(R.id.sms_captcha_request).performClick()
        await { server.smsCode("13900000001") != null }
        // A wrong code is answered with the server's error text as a toast, and the trial user
        // gets no phone.
        bind.findViewById<EditText>(R.id.sms_captcha).setText("wrong")
        bind.findViewById<View>(R.id.login).performClick()
        await { ShadowToast.getTextOfLatestToast() == "wrong or expired SMS code" }
        assertNull(server.userById(trialId).phone)

        // The right code binds the phone to the trial user itself, keeping its id, and the
        // verification page finishes with RESULT_OK.
        bind.findViewById<EditText>(R.id.sms_captcha).setText(server.smsCode("13900000001"))
        bind.findViewById<View>(R.id.login).performClick()
        await { bind.isFinishing }
        assertEquals("13900000001", server.userById(trialId).phone)
        assertEquals(Activity.RESULT_OK, shadowOf(bind).resultCode)

        // Relaying that result finishes the request page with RESULT_OK.
        shadowOf(page).receiveResult(bindRequest.intent, shadowOf(bind).resultCode, null)
        await { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }
}
