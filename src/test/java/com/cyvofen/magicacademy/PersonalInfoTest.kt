/*
 * Tests the personal info screen and the screens it opens, with each test starting its own
 * StandInServer in setup and stopping it in tearDown. Setup logs a user in, writes gender and
 * birthday on the server before the login is committed, then builds PersonalInfoActivity and waits
 * until its name row shows the server's name. waitUntil advances the main looper in 20 ms steps
 * while IO threads run, open clicks a row and builds the activity ARouter started, and row reads a
 * PreferenceView's value text. Tests edit a value and wait for server and row to agree, or stop
 * the server to check failure handling.
 */
package com.cyvofen.magicacademy

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DateDialog
import com.cyvofen.magicacademy.personal.PersonalInfoActivity
import com.cyvofen.magicacademy.personal.avatar.AvatarSettingActivity
import com.cyvofen.magicacademy.personal.name.NicknameEditActivity
import com.cyvofen.magicacademy.personal.position.CityChooserActivity
import com.cyvofen.platform.api.AuthService
import com.cyvofen.platform.api.SmsCaptcha
import com.cyvofen.platform.service.user.api.Birthday
import com.cyvofen.platform.service.user.api.GenderId
import app.user.remote.UserProfileApi
import com.cyvofen.platform.base.widget.PreferenceView
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer
import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The personal info page and the pages it opens, for a user logged in against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalInfoTest {
    /**
     * A new server per test, so the tests that stop it affect no other test.
     */
    private lateinit var server: StandInServer
    private lateinit var page: PersonalInfoActivity
    /**
     * Filled in setup from the server's record of PHONE.
     */
    private var userId = 0L
    private lateinit var name: String

    @Before
    fun logInAndOpenThePage() {
        // Port 0 lets the server pick a free port; the app gets its base URL, minus the trailing
        // slash, through app.domains.
        server = StandInServer(0).start()
        System.setProperty("app.domains", server.baseUrl().removeSuffix("/"))
        val auth = GlobalContext.get().get<AuthService>()
        runBlocking { auth.requestSms(PHONE, SmsCaptcha.LOGIN_OR_REG).single() }
        runBlocking {
            auth.loginByPhone(PHONE, server.smsCode(PHONE)).single()
            // the server's profile before the login is committed (which copies it)
            val profile = GlobalContext.get().get<UserProfileApi>()
            // Gender id 2 is what the page later shows as 女.
            profile.updateGender(GenderId(2), 1L).single()
            profile.updateBirthday(Birthday(date(2010, 3, 15)), 1L).single()
            auth.loginCommit().single()
        }
        userId = server.userByPhone(PHONE).id
        name = server.userById(userId).name
        // The name row fills in asynchronously, so setup waits for it, and every test starts from
        // a loaded page.
        page = Robolectric.buildActivity(PersonalInfoActivity::class.java).setup().get()
        waitUntil { row(page.binding.name) == name }
    }

    @After
    fun tearDown() {
        AppStart.reset()
        server.stop()
        System.clearProperty("app.domains")
    }

    /**
     * Calendar months count from 0, so month 3 is stored as 2; clear() zeroes the time fields,
     * giving that day's local midnight in milliseconds.
     */
    private fun date(year: Int, month: Int, day: Int) =
        Calendar.getInstance().run { clear(); set(year, month - 1, day); timeInMillis }

    /** Runs the main looper (and its clock) until [done], while the IO threads do their part. */
    private fun waitUntil(done: () -> Boolean) {
        // Up to 500 rounds; each advances the main looper's clock by 20 ms so delayed posts run,
        // then sleeps 10 ms for the background threads.
        repeat(500) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Each row shows its value in the desc TextView inside the PreferenceView.
     */
    private fun row(view: PreferenceView) = view.findViewById<TextView>(R.id.desc).text.toString()

    /** Clicks a row of the page and opens the page its route leads to. */
    private fun <T : Activity> open(row: PreferenceView, type: Class<T>): T {
        row.performClick()
        // ARouter runs its interceptors on its own thread, then starts the page on the main thread
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Peeking waits without consuming; nextStartedActivity then removes the intent so later
        // waits do not see it again.
        waitUntil { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Opens the gender options from the page's row and picks the first one (男). */
    private fun chooseTheFirstGender() {
        // The gender row opens an option picker tagged options; its first item is clicked once its
        // view holder is laid out.
        page.binding.sex.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = page.supportFragmentManager.findFragmentByTag("options") as app.dialog.OptionPickerDialog
        val options = dialog.requireView().findViewById<RecyclerView>(R.id.option_list)
        waitUntil { options.findViewHolderForAdapterPosition(0) != null }
        options.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    @Test
    fun thePageShowsTheServersProfile() {
        // the name, checked before each test
        assertEquals("女", row(page.binding.sex))
        // The birthday shows as year/month/day with zero padding; a position never set shows the
        // placeholder text.
        assertEquals("2010/03/15", row(page.binding.birthday))
        assertEquals("未设置", row(page.binding.position))
        // The view model's avatar URL is the avatar the server stores.
        assertEquals(server.userById(userId).avatar, page.viewModel.avatarUrl.value)
    }

    @Test
    fun aPickedImageIsCroppedAndUploadedAsTheAvatar() {
        // The modify button starts an ACTION_PICK request with request code 11.
        val avatarPage = open(page.binding.avatar, AvatarSettingActivity::class.java)
        avatarPage.binding.modify.performClick()
        val pick = shadowOf(avatarPage).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK to 11, pick.intent.action to pick.requestCode)

        val before = server.userById(userId).avatar
        val picked = File(avatarPage.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // A three-byte file is returned as the picked image, and the page answers by starting the
        // UCrop activity.
        shadowOf(avatarPage).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        ShadowLooper.idleMainLooper()
        val crop = shadowOf(avatarPage).nextStartedActivityForResult
        // The crop request must ask for output at most 640 px wide, an X aspect ratio of 1 and PNG
        // compression.
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode)
        assertEquals(640, crop.intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0))
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f))
        assertEquals("PNG", crop.intent.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME))

        // the crop page writes its output where it was told to
        val output = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // The test writes the file at the output path itself, as the crop screen would, before
        // returning the result.
        picked.copyTo(File(output.path!!), overwrite = true)
        shadowOf(avatarPage).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        // The upload must change the server's avatar, and the view model must then hold that new
        // URL.
        waitUntil { server.userById(userId).avatar != before && page.viewModel.avatarUrl.value == server.userById(userId).avatar }
    }

    @Test
    fun aNewNicknameIsSavedAndShown() {
        // The editor is prefilled with the current name; the action bar's right text saves it,
        // finishes the editor, and the page row follows the server.
        val edit = open(page.binding.name, NicknameEditActivity::class.java)
        waitUntil { edit.binding.edit.text.toString() == name }
        edit.binding.edit.setText("小红")
        edit.binding.actionBar.rightText.performClick()
        waitUntil { edit.isFinishing }
        assertEquals("小红", server.userById(userId).name)
        waitUntil { row(page.binding.name) == "小红" }
    }

    @Test
    fun anEmptyNicknameIsRefusedAndAnUnchangedOneJustCloses() {
        val edit = open(page.binding.name, NicknameEditActivity::class.java)
        waitUntil { edit.binding.edit.text.toString() == name }
        // A name of only spaces counts as empty: a toast appears and the editor stays open.
        edit.binding.edit.setText("  ")
        edit.binding.actionBar.rightText.performClick()
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(edit.isFinishing)

        // Saving the unchanged name finishes the editor at once and leaves the server's name as it
        // was.
        edit.binding.edit.setText(name)
        edit.binding.actionBar.rightText.performClick()
        assertTrue(edit.isFinishing)
        assertEquals(name, server.userById(userId).name)
    }

    @Test
    fun aChosenGenderIsSavedAndShown() {
        chooseTheFirstGender()
        // The first option shows as 男 and is stored on the server as gender id 1.
        waitUntil { row(page.binding.sex) == "男" }
        assertEquals(1, server.userById(userId).gender)
    }

    @Test
    fun aFailedGenderUpdateToastsAndEndsTheLoading() {
        // With the server stopped the update fails; exactly one toast must be shown, the loading
        // flag must fall back to false, and the row must keep 女.
        server.stop()
        chooseTheFirstGender()
        waitUntil { ShadowToast.shownToastCount() == 1 && page.viewModel.loading.value == false }
        assertEquals("女", row(page.binding.sex))
    }

    @Test
    fun aChosenBirthdayIsSavedAndShown() {
        page.binding.birthday.performClick()
        ShadowLooper.idleMainLooper()
        // selectByUser takes positions: the year entry is found by its label, and in the other two
        // pickers position 1 is the second month and 28 the 29th day, both counted from 0.
        val dialog = page.supportFragmentManager.findFragmentByTag("date") as DateDialog
        dialog.binding.firstPicker.selectByUser(dialog.binding.firstPicker.data.indexOf("2012年"))
        dialog.binding.secondPicker.selectByUser(1)
        dialog.binding.thirdPicker.selectByUser(28)
        dialog.requireView().findViewById<TextView>(R.id.dialog_positive).performClick()
        waitUntil { row(page.binding.birthday) == "2012/02/29" }
        // The server stores the birthday as the milliseconds date() computes for that day.
        assertEquals(date(2012, 2, 29), server.userById(userId).birthday)
    }

    @Test
    fun aCityFoundBySearchIsSavedAndShown() {
        val chooser = open(page.binding.position, CityChooserActivity::class.java)
        // Waits until the chooser lists every position the server has.
        waitUntil { chooser.binding.cities.adapter!!.itemCount == server.positions().size }
        // Typing filters the list at once, with no wait, down to 2 matches.
        chooser.binding.search.setText("South")
        assertEquals(2, chooser.binding.cities.adapter!!.itemCount)
        waitUntil { chooser.binding.cities.findViewHolderForAdapterPosition(0) != null }
        val first = chooser.binding.cities.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertEquals("Southport, South Region", first.text.toString())
        first.performClick()
        waitUntil { chooser.isFinishing }
        // The chosen city's position code is saved on the server, and the page's row shows the
        // city name without its region.
        assertEquals(2101, server.userById(userId).positionCode)
        waitUntil { row(page.binding.position) == "Southport" }
    }

    @Test
    fun aFailedCityListShowsAnErrorThatClosesTheChooser() {
        // With the server stopped, loading the city list fails and the chooser shows an alert
        // tagged error; its positive button finishes the chooser.
        server.stop()
        val chooser = open(page.binding.position, CityChooserActivity::class.java)
        waitUntil { chooser.supportFragmentManager.findFragmentByTag("error") != null }
        val dialog = chooser.supportFragmentManager.findFragmentByTag("error") as app.dialog.AlertDialog
        dialog.requireView().findViewById<TextView>(R.id.dialog_positive).performClick()
        assertTrue(chooser.isFinishing)
    }

    companion object {
        /**
         * Each test starts its own server, so every test can log in with this same phone.
         */
        const val PHONE = "13900000001"
    }
}
