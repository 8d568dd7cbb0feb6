package com.cyvofen.magicacademy

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.cyvofen.magicacademy.db.AppDatabase
import com.cyvofen.magicacademy.login.ui.AccountVerificationActivity
import com.cyvofen.magicacademy.login.ui.LoginActivity
import com.cyvofen.magicacademy.login.ui.RequestLoginActivity
import com.cyvofen.magicacademy.wxapi.WXEntryActivity
import com.cyvofen.platform.api.AuthService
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
import org.junit.Before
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
 * Trial, WeChat and QQ sign-in from the login pages, against the stand-in server (backend and the
 * sign-in web APIs); the test plays the WeChat and QQ apps' answers.
 */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyLoginTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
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

    /** Where /main/home leads until the home page is in the build. */
    class Home : Activity()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun routeHome() {
        LogisticsCenter.addRouteGroupDynamic("main") {
            it["/main/home"] = RouteMeta.build(RouteType.ACTIVITY, Home::class.java, "/main/home", "main", null, -1, Int.MIN_VALUE)
        }
        // ARouter keeps the application of its first init; navigation without a context starts from it
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
    }

    @After
    fun tearDown() {
        AppStart.reset()
        WXAPIFactory.setAuthCode(null)
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** The next activity [activity] starts for [requestCode] (others it started are passed over). */
    private fun awaitStarted(activity: Activity, requestCode: Int): ShadowActivity.IntentForResult {
        var started: ShadowActivity.IntentForResult? = null
        await { started = shadowOf(activity).nextStartedActivityForResult; started?.requestCode == requestCode }
        return started!!
    }

    private fun wentHome() = shadowOf(app).nextStartedActivity?.component?.className == Home::class.java.name

    private fun stored(column: String, id: Long): String? = runBlocking(Dispatchers.IO) {
        GlobalContext.get().get<AppDatabase>().query("SELECT $column FROM basic_user_info WHERE uniqueId = ?", arrayOf(id))
            .use { it.moveToFirst(); it.getString(0) }
    }

    /** The login page with the consent icon ticked. */
    private fun loginPage(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        .also { it.findViewById<View>(R.id.protocol_icon).performClick() }

    /** WeChat sign-in from [button]: the WeChat app (confirmed with [code]) answers at the app's entry activity. */
    private fun signInWithWeChat(button: View, code: String) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        WXAPIFactory.setAuthCode(code)
        button.performClick()
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    /** The newest user has this sign-in id, and its name and avatar are the sign-in profile's. */
    private fun assertSignInProfile(provider: String, openid: String? = null): Store.User {
        val user = server.users().last()
        val id = openid ?: user.thirdPartyIds.first { it.startsWith("$provider:open:") }.removePrefix("$provider:open:")
        assert("$provider:open:$id" in user.thirdPartyIds)
        val profile = server.signInProfile(id)
        assertEquals(listOf(profile["nickname"], profile["headimgurl"]), listOf(user.name, user.avatar))
        return user
    }

    @Test
    fun trialLoginLandsOnHomeAsATrialUser() {
        loginPage().findViewById<View>(R.id.login_free).performClick()
        await { wentHome() }
        val user = server.users().last()
        assert(user.trial)
        assertEquals("1", stored("userType", user.id))
    }

    @Test
    fun weChatLoginCreatesTheUserFromItsProfileAndGoesHome() {
        signInWithWeChat(loginPage().findViewById(R.id.login_we_chat), "code-of-alice")
        await { wentHome() }
        val user = assertSignInProfile("weixin")
        assertEquals("4", stored("accountType", user.id))
    }

    @Test
    fun qqLoginCreatesTheUserFromItsProfileAndGoesHome() {
        val page = loginPage()
        page.findViewById<View>(R.id.noproguard_login_qq).performClick()
        val request = shadowOf(page).nextStartedActivityForResult
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("key_action", "action_login")
            .putExtra("key_response", """{"ret":0,"openid":"qq-open-bob","access_token":"qq-token-bob","expires_in":7776000}"""))
        await { wentHome() }
        val user = assertSignInProfile("qq", "qq-open-bob")
        assertEquals("5", stored("accountType", user.id))
    }

    @Test
    fun aCancelledSignInShowsTheToastAndStays() {
        val page = loginPage()
        page.findViewById<View>(R.id.noproguard_login_qq).performClick()
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(page.getString(R.string.login_toast_third_party_canceled), ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)
    }

    @Test
    fun aTrialUserSignsInWithWeChatInAppAndBindsAPhone() = runBlocking {
        val koin = GlobalContext.get()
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
        bind.findViewById<EditText>(R.id.sms_captcha).setText("wrong")
        bind.findViewById<View>(R.id.login).performClick()
        await { ShadowToast.getTextOfLatestToast() == "wrong or expired SMS code" }
        assertNull(server.userById(trialId).phone)

        bind.findViewById<EditText>(R.id.sms_captcha).setText(server.smsCode("13900000001"))
        bind.findViewById<View>(R.id.login).performClick()
        await { bind.isFinishing }
        assertEquals("13900000001", server.userById(trialId).phone)
        assertEquals(Activity.RESULT_OK, shadowOf(bind).resultCode)

        shadowOf(page).receiveResult(bindRequest.intent, shadowOf(bind).resultCode, null)
        await { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }
}
