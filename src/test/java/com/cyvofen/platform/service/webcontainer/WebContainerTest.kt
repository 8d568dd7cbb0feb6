/*
 * Exercises the web container activity and its fragment for a logged-in user, against a
 * StandInServer whose address goes into app.domains when the test object is built. Each test first
 * runs logIn, which performs the SMS request, phone login and login commit through the app's
 * AuthService. open then navigates the router path and builds BczWebActivity from the intent that
 * lands on the application. Checks read the ShadowWebView of the fragment's WebView: loaded URLs,
 * extra headers and registered JavaScript interfaces. After bridge calls, the tests idle the main
 * looper or poll with awaitMain before asserting.
 */
package com.cyvofen.platform.service.webcontainer

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvofen.magicacademy.AppStart
import com.cyvofen.magicacademy.R
import com.cyvofen.magicacademy.login.role.UserGradeActivity
import com.cyvofen.magicacademy.wxapi.WXPayEntryActivity
import com.cyvofen.platform.api.AuthService
import com.cyvofen.platform.api.SmsCaptcha
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView
import stubs.server.StandInServer

/** The web container as a logged-in user opens it, against the stand-in server's pages. */
@RunWith(RobolectricTestRunner::class)
class WebContainerTest {
    /**
     * Set in the initializer, so the property is in place before any test body runs; tearDown
     * clears it again.
     */
    private val server = StandInServer(0).start().also { System.setProperty("app.domains", "http://127.0.0.1:" + it.port()) }
    /**
     * The same phone is used for the login and for finding the user's tokens on the server.
     */
    private val phone = "13800000001"

    @After
    fun tearDown() {
        // Stops the server, clears the domain property and then runs AppStart.reset().
        server.stop()
        System.clearProperty("app.domains")
        AppStart.reset()
    }

    /**
     * The three steps run in order under one 10-second timeout, and each takes only the first
     * emission. The SMS code is read from the server after the request has produced it.
     */
    private fun logIn() = runBlocking {
        val auth = GlobalContext.get().get<AuthService>()
        withTimeout(10_000) {
            auth.requestSms(phone, SmsCaptcha.LOGIN_OR_REG).first()
            auth.loginByPhone(phone, server.smsCode(phone)).first()
            auth.loginCommit().first()
        }
    }

    /** Opens /webcontainer/common as the app does and waits for the page to load (after the user's cookies). */
    private fun open(url: String): BczWebActivity {
        // ARouter keeps the first test's application: hand it this one
        ARouter.getInstance().build("/webcontainer/common").withString("title", "Page").withString("web_url", url)
            .navigation(RuntimeEnvironment.getApplication())
        // Navigation with the application as context starts the activity on the application, so
        // the intent is taken from the application's shadow.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(BczWebActivity::class.java, intent).setup().get()
        // Waits until the WebView's last loaded URL is exactly the requested one.
        awaitMain { web(activity).lastLoadedUrl == url }
        return activity
    }

    /**
     * Requires the activity's web fragment to exist, and returns the shadow of its current
     * WebView.
     */
    private fun web(activity: BczWebActivity): ShadowWebView = shadowOf(activity.webFragment!!.binding.webView)

    /**
     * Runs the main looper and sleeps 20 ms between checks until condition() holds. It fails with
     * "timed out" after 10 seconds of real time.
     */
    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun pageUsesTheBridgeAndPays() {
        logIn()
        val url = server.baseUrl() + "stub/web/bridge.html"
        val activity = open(url)
        val web = web(activity)
        // The last token issued to this user, which is the one the login commit produced.
        val token = server.userByPhone(phone).tokens.last()
        // HttpCookie writes version 1 cookies, values quoted
        assertTrue(CookieManager.getInstance().getCookie(".company.example").contains("access_token=\"$token\""))
        // The same cookie also travels in the Cookie header of the page load itself.
        assertTrue(web.lastAdditionalHttpHeaders["Cookie"]!!.contains("access_token=\"$token\""))
        // The fragment registers its system bridge under the name bcz_system.
        val jsi = web.getJavascriptInterface("bcz_system") as BczWebFragment.SystemJSI
        val webView = activity.webFragment!!.binding.webView
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.settings.mixedContentMode)
        // a mall link loads once, with the extra headers
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(webView, "https://mall.company.example/item"))
        // arguments that don't parse are logged, the page goes on
        for (bad in listOf("not json", null)) {
            // Each bridge method gets both an unparseable string and null; the test then goes on
            // using the same page.
            jsi.changeTheme(bad); jsi.customizeStatusBar(bad); jsi.showDialog(bad); jsi.navigatorTo(bad)
        }
        ShadowLooper.idleMainLooper()

        jsi.setTitle("{\"title\": \"Bridge\"}")
        assertEquals("Bridge", activity.findViewById<TextView>(R.id.web_title).text.toString())

        jsi.showDialog("{\"title\": \"Hi\", \"content\": \"Go on?\", \"positive\": \"Yes\", \"negative\": \"No\"}")
        ShadowLooper.idleMainLooper()
        // The dialog is looked up by the tag h5_dialog in the fragment's child fragment manager.
        val dialog = activity.webFragment!!.childFragmentManager.findFragmentByTag("h5_dialog") as app.dialog.AlertDialog
        dialog.requireView().findViewById<TextView>(R.id.dialog_positive).performClick()
        // Clicking the positive button reports back to the page as a javascript: URL naming the
        // button.
        assertEquals("javascript:window.bcz_system.onDialogClick('positive')", web.lastLoadedUrl)

        jsi.copyToClipboard("copied from the page")
        ShadowLooper.idleMainLooper()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("copied from the page", clipboard.primaryClip!!.getItemAt(0).text.toString())

        (web.getJavascriptInterface("bcz_alipay") as BczWebFragment.AlipayBridge).pay("app_id=stub")
        awaitMain { web.lastLoadedUrl.startsWith("javascript:bcz_alipay") }
        // The pay result string is passed back unchanged as the quoted argument of onPayResult.
        assertEquals("javascript:bcz_alipay.onPayResult('resultStatus={6001};memo={操作已经取消。};result={}')", web.lastLoadedUrl)

        (web.getJavascriptInterface("bcz_weixinpay") as BczWebFragment.WeixinPayBridge).pay(
            "{\"partnerid\": \"p\", \"prepayid\": \"wx1\", \"package\": \"Sign=WXPay\", \"noncestr\": \"n\", \"timestamp\": \"1\", \"sign\": \"s\"}")
        ShadowLooper.idleMainLooper()
        // WeChat answers through the app's WXPayEntryActivity (the stand-in: the user cancelled)
        val answer = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Only create() is run on the entry activity, and that is enough to deliver the answer to
        // the page.
        Robolectric.buildActivity(WXPayEntryActivity::class.java, answer).create()
        awaitMain { web.lastLoadedUrl.startsWith("javascript:bcz_weixinpay") }
        // The answer reaches the page as JSON carrying errCode -2 and an empty msg.
        assertEquals("javascript:bcz_weixinpay.onPayResult('{\"errCode\": -2, \"msg\": \"\"}')", web.lastLoadedUrl)

        // With canGoBack set, back() must call goBack on the WebView exactly once.
        web.setCanGoBack(true)
        jsi.back()
        ShadowLooper.idleMainLooper()
        assertEquals(1, web.goBackInvocations)
        jsi.exit()
        // exit() finishes the activity at once, without idling the looper.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failedLoadShowsTheErrorViewAndRetryReloads() {
        logIn()
        val url = server.baseUrl() + "app/"
        val activity = open(url)
        val fragment = activity.webFragment!!
        val web = web(activity)
        // Feeds a connection error straight into the fragment's WebViewClient.
        web.webViewClient.onReceivedError(fragment.binding.webView, WebViewClient.ERROR_CONNECT, "refused", url)
        assertEquals(View.VISIBLE, fragment.binding.blankBinding.root.visibility)
        assertEquals(View.GONE, fragment.binding.webView.visibility)
        // The error view replaces the WebView, and the title changes to the error string.
        assertEquals(activity.getString(R.string.web_page_title_error), activity.findViewById<TextView>(R.id.web_title).text.toString())

        // Loading about:blank first makes the check below show that the retry click loaded the
        // original URL again.
        fragment.binding.webView.loadUrl("about:blank")
        fragment.binding.blankBinding.group.performClick()
        assertEquals(url, web.lastLoadedUrl)
        assertEquals(View.VISIBLE, fragment.binding.webView.visibility)
        assertEquals(View.GONE, fragment.binding.blankBinding.root.visibility)
    }

    @Test
    fun webViewOutlivesItsViewUntilTheFragmentGoes() {
        logIn()
        val url = server.baseUrl() + "app/"
        val activity = open(url)
        val fragment = activity.webFragment!!
        val fragments = activity.supportFragmentManager
        // Detaching and reattaching destroys and recreates the fragment's view, yet the WebView
        // must not be destroyed.
        fragments.beginTransaction().detach(fragment).commitNow()
        fragments.beginTransaction().attach(fragment).commitNow()
        assertFalse(web(activity).wasDestroyCalled())
        // Only removing the fragment destroys the WebView.
        fragments.beginTransaction().remove(fragment).commitNow()
        assertTrue(web(activity).wasDestroyCalled())
    }

    @Test
    fun navToOpensTheGradePageAndItsResultReturnsToThePage() {
        logIn()
        val activity = open(server.baseUrl() + "stub/web/bridge.html")
        val web = web(activity)
        val jsi = web.getJavascriptInterface("bcz_system") as BczWebFragment.SystemJSI

        jsi.navigatorTo("{\"url\": \"bczclass://user/role/grade?grade=3&role=1\", \"isReplace\": false, \"requestCode\": 12001}")
        ShadowLooper.idleMainLooper()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(UserGradeActivity::class.java.name, started.intent.component!!.className)
        val grade = Robolectric.buildActivity(UserGradeActivity::class.java, started.intent).setup().get()
        // The grade page reads type 1, role 1 and grade 3 from the intent.
        assertEquals(listOf(1, 1, 3), listOf(grade.type, grade.role, grade.grade))

        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("grade", 4))
        awaitMain { web.lastLoadedUrl.startsWith("javascript:bcz_system.onNavigatorResult") }
        // The result comes back as JSON: requestCode 12001, resultCode -1 (the value of RESULT_OK)
        // and data, which holds the extras {"grade":4} serialized again as an escaped JSON string.
        assertEquals("javascript:bcz_system.onNavigatorResult('{\"requestCode\":12001,\"resultCode\":-1,\"data\":\"{\\\\\"grade\\\\\":4}\"}')",
            web.lastLoadedUrl)
    }
}
