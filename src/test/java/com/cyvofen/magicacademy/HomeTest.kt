/*
 * Drives the home screen under Robolectric against a local StandInServer, whose base URL the class
 * rule puts into the app.domains property. Each test first logs a phone user in through
 * AuthService from the Koin graph. startHome then lets SplashActivity route on its own and builds
 * HomeActivity from the intent the splash started. Network and routing work finish off the main
 * thread, so helpers such as await idle the main looper and retry until a lookup returns non-null.
 * After each test, AppStart.reset clears Koin and the launcher's static flags so the next
 * application starts over.
 */
package com.cyvofen.magicacademy

import android.app.Activity
import android.content.ClipboardManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.dialog.ConfirmDialog
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.SingleRequest
import com.cyvofen.magicacademy.home.HomeActivity
import com.cyvofen.magicacademy.home.ui.aboutus.AboutUs
import com.cyvofen.magicacademy.home.ui.mine.MineFragment
import com.cyvofen.platform.api.AuthService
import com.cyvofen.platform.api.IDomainService
import com.cyvofen.platform.api.IProtocol
import com.cyvofen.platform.api.SmsCaptcha
import com.cyvofen.platform.api.UserManager
import com.cyvofen.platform.api.stats.StatsService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * The home page with its three tabs, the mine tab's entries and logout, started as the app starts:
 * a logged-in user, the splash, then home; against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * One server serves every test in the class, and each test logs in with its own phone number
     * so their users do not collide.
     */
    companion object {
        @ClassRule
        @JvmField
        val serverRule = StandInServerRule()
        /**
         * Read through the rule on each use, because the rule assigns server only in before(),
         * after the companion has been initialized.
         */
        private val server get() = serverRule.server
    }

    /**
     * Looked up on each access, since AppStart.reset stops Koin after every test and the next
     * application registers a new context.
     */
    private val koin get() = GlobalContext.get()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = AppStart.reset()

    /** A phone user logged in as the login pages do it; the server's id of the user. */
    private fun logIn(phone: String): Long = runBlocking {
        // Same order as the login pages: request an SMS, log in with the code the server recorded
        // for that phone, then commit; single() throws if a call emits no value or more than one.
        val auth = koin.get<AuthService>()
        auth.requestSms(phone, SmsCaptcha.LOGIN_OR_REG).single()
        auth.loginByPhone(phone, server.smsCode(phone)).single()
        auth.loginCommit().single()
        // The id comes from the server's record, so tests can compare it with what the mine tab
        // shows.
        server.userByPhone(phone).id
    }

    /** The app's start with the protocol read: the splash logs the user in and opens home. */
    private fun startHome(): HomeActivity {
        // Marking the protocol read first keeps the splash from opening the protocol prompt, so
        // the next activity it starts can be home.
        koin.get<IProtocol>().markRead()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val intent = await { shadowOf(splash).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    }

    /**
     * Up to 1000 rounds of idling the main looper and sleeping 10 ms, at least ten seconds in all,
     * before failing with timed out; the first non-null result ends the wait.
     */
    private fun <T> await(what: () -> T?): T {
        repeat(1000) {
            ShadowLooper.idleMainLooper()
            what()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * The fragment's tag is its position as a string, for example "2" for the mine tab; the wait
     * ends only when that fragment is added and visible.
     */
    private fun HomeActivity.tab(position: Int): Fragment {
        binding.bottomNavigation.setCurrentItem(position)
        return await { supportFragmentManager.findFragmentByTag("$position")?.takeIf { it.isVisible } }
    }

    /**
     * Depth-first search that returns the first WebView in the tree, or null when no descendant is
     * one.
     */
    private fun View.webViewIn(): WebView? = this as? WebView
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webViewIn() } }

    /**
     * Waits until the tab's WebView exists and Robolectric has recorded a URL loaded into it.
     */
    private fun loadedUrl(tab: Fragment): String = await { tab.requireView().webViewIn()?.let { shadowOf(it).lastLoadedUrl } }

    /** The page that ARouter opens for [path]. */
    private fun page(path: String): String =
        ARouter.getInstance().build(path).also { LogisticsCenter.completion(it) }.destination.name

    /**
     * Each call removes one intent from the application's started list, so calls must follow the
     * clicks in the same order.
     */
    private fun started() = await { shadowOf(app).nextStartedActivity }

    @Test
    fun homeShowsThreeTabsWithTheCourseAndLearningPagesAndCountsTabClicks() {
        logIn("13900000001")
        val home = startHome()
        val nav = home.binding.bottomNavigation
        assertEquals(listOf("课程", "学习", "我的"), (0 until nav.itemsCount).map { nav.getItem(it).getTitle(home) })

        // Tab 0 is shown on start, so its fragment is found by tag directly; its page loads at the
        // server's base URL plus app/.
        assertEquals(server.baseUrl() + "app/", loadedUrl(home.supportFragmentManager.findFragmentByTag("0")!!))
        assertEquals(server.baseUrl() + "app/study", loadedUrl(home.tab(1)))
        assertEquals(1, nav.currentItem)

        // Flushes the queued stats events and waits for the flush to finish, so the tab click can
        // be found among the events the server received.
        runBlocking { koin.get<StatsService>().flushForResult().toList() }
        assertTrue(server.events().contains("home_tab_learning_click"))
    }

    @Test
    fun mineTabShowsTheUsersNicknameAvatarAndIdAndCopiesTheId() {
        val id = logIn("13900000002")
        // A three-byte file is enough for the upload; the string that updateAvatar returns is the
        // URL Glide should later be asked to load.
        val picture = File(app.cacheDir, "avatar.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val avatar = Uri.parse(runBlocking { koin.get<UserManager>().updateAvatar(Uri.fromFile(picture)).single() })
        val mine = startHome().tab(2) as MineFragment

        // the avatar Glide is asked to load
        val model = SingleRequest::class.java.getDeclaredField("model").apply { isAccessible = true }
        // Glide keeps its request in the view's custom target tag; the request's private model
        // field is read by reflection, and the wait ends once it equals the uploaded avatar's URI.
        await { mine.binding.avatar.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)?.takeIf { model.get(it) == avatar } }
        // The expected nickname is User followed by the server id, for example User42 for id 42.
        assertEquals("User$id", mine.binding.nickname.text.toString())
        assertEquals("ID: $id", mine.binding.userId.text.toString())

        // Clicking the id copies the shown text, ID: prefix included, to the clipboard and shows a
        // toast.
        mine.binding.userId.performClick()
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text
        assertEquals("ID: $id", clip.toString())
        assertEquals("ID 已复制", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun mineEntriesOpenPersonalInfoFeedbackAndAboutUsWithTheVersionAndAgreements() {
        logIn("13900000003")
        val mine = startHome().tab(2) as MineFragment
        // Resolved through ARouter's route table so the expected class name is the one the app's
        // route maps to.
        val personalInfo = page("/personal/personalInfo")

        mine.binding.edit.performClick()
        assertEquals(personalInfo, started().component!!.className)

        mine.binding.feedback.performClick()
        val feedback = started()
        assertEquals(page("/webcontainer/common"), feedback.component!!.className)
        assertEquals("意见反馈", feedback.getStringExtra("title"))
        // The web_url extra must match IDomainService's feedback URL, which points under the
        // server's pages/feedback/.
        assertEquals(koin.get<IDomainService>().getUrl(IDomainService.URL.FEEDBACK), feedback.getStringExtra("web_url"))
        assertTrue(feedback.getStringExtra("web_url")!!.startsWith(server.baseUrl() + "pages/feedback/"))

        mine.binding.about.performClick()
        val about = started()
        assertEquals(AboutUs::class.java.name, about.component!!.className)
        // Built from the started intent so its extras reach the page.
        val page = Robolectric.buildActivity(AboutUs::class.java, about).setup().get()
        // The version row's desc text shows the app version with a v prefix.
        assertEquals("v 1.0.0", page.findViewById<View>(R.id.version).findViewById<TextView>(R.id.desc).text.toString())
        assertEquals(page.getString(R.string.about_us), page.findViewById<TextView>(R.id.title).text.toString())

        // the agreement rows open the stand-in's agreement pages in the web container
        for ((row, file) in listOf(R.id.user to "agreement", R.id.user_private to "privacy", R.id.child to "children-privacy")) {
            // Each row must open the same web container as feedback, at a URL under
            // privacy/course/ that the server really answers with HTTP 200.
            page.findViewById<View>(row).performClick()
            val agreement = started()
            assertEquals(feedback.component, agreement.component)
            assertEquals(server.baseUrl() + "privacy/course/$file.html", agreement.getStringExtra("web_url"))
            assertEquals(200, (URL(agreement.getStringExtra("web_url")).openConnection() as HttpURLConnection).responseCode)
        }
    }

    @Test
    fun logoutAfterItsConfirmOpensTheLoginPageLoggedOut() {
        logIn("13900000004")
        val home = startHome()
        val mine = home.tab(2) as MineFragment

        mine.binding.logout.performClick()
        // The confirm dialog is a child fragment of the mine tab, tagged logout.
        val dialog = await { mine.childFragmentManager.findFragmentByTag("logout") as ConfirmDialog? }
        dialog.requireView().findViewById<TextView>(R.id.dialog_positive).performClick()

        // Confirming opens the login route, finishes home and clears the logged-in user, so the
        // flow's first value is null.
        assertEquals(page("/user/login/third"), started().component!!.className)
        assertTrue(home.isFinishing)
        assertNull(runBlocking { koin.get<UserManager>().loggedInUser.first() })
    }

    @Test
    fun trialUserSwitchingTabsIsAskedToLogInThenGetsTheTab() {
        // the login page's trial entry: loginFree, then home
        runBlocking { koin.get<AuthService>().loginFree().single() }
        // Navigation without a context, so the start is recorded on the application and started()
        // picks it up.
        ARouter.getInstance().build("/main/home").navigation()
        val home = Robolectric.buildActivity(HomeActivity::class.java, started()).setup().get()
        val requestLogin = page("/user/login/request")

        // For a trial user, choosing the mine tab starts a login request with request code 106 and
        // leaves the selection on tab 0.
        home.binding.bottomNavigation.setCurrentItem(2)
        val request = await { shadowOf(home).nextStartedActivityForResult?.takeIf { it.requestCode == 106 } }
        assertEquals(requestLogin, request.intent.component!!.className)
        assertEquals(0, home.binding.bottomNavigation.currentItem)

        // A RESULT_OK answer to that request makes home switch to tab 2 and add its MineFragment.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertTrue(await { home.supportFragmentManager.findFragmentByTag("2") } is MineFragment)
        assertEquals(2, home.binding.bottomNavigation.currentItem)
    }
}
