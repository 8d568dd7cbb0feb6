/*
 * Checks the login service layer with no activity: AuthService, UserManager and UserProfileApi
 * come from MagicApp's Koin graph, and their flows are collected with single() inside runBlocking.
 * Each test logs in a different phone, then compares the server's records with the basic_user_info
 * row the app stored locally. AppStart.reset after each test stops Koin, so the next application
 * builds a new graph.
 */
package com.cyvofen.magicacademy

import app.account.session.SessionTokenProvider
import app.account.session.SessionUserIdProvider
import app.user.remote.UserProfileApi
import com.cyvofen.magicacademy.db.AppDatabase
import com.cyvofen.platform.api.AuthService
import com.cyvofen.platform.api.LoginResult
import com.cyvofen.platform.api.SmsCaptcha
import com.cyvofen.platform.api.UserManager
import com.cyvofen.platform.api.model.Gender
import com.cyvofen.platform.api.model.PersonalInfo
import com.cyvofen.platform.service.user.api.Birthday
import com.cyvofen.platform.service.user.api.GenderId
import com.cyvofen.platform.service.user.api.PositionCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The login service layer through MagicApp's Koin graph, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class LoginServiceTest {
    companion object {
        @ClassRule
        @JvmField
        val serverRule = StandInServerRule()
        private val server get() = serverRule.server
    }

    private val koin get() = GlobalContext.get()
    private val auth get() = koin.get<AuthService>()

    @After
    fun tearDown() = AppStart.reset()

    /** Phone + SMS login as the verification screen does it; the server's id of the user. */
    private fun logIn(phone: String, expected: LoginResult = LoginResult(needPhone = false, needRole = true)): Long = runBlocking {
        auth.requestSms(phone, SmsCaptcha.LOGIN_OR_REG).single()
        assertEquals(expected, auth.loginByPhone(phone, server.smsCode(phone)).single())
        server.userByPhone(phone).id
    }

    /**
     * Moves to the first row and returns every selected column as a string, in select order, on
     * the IO dispatcher; numbers come back as text, for example 0 as "0".
     */
    private fun columns(sql: String, id: Long): List<String?> = runBlocking(Dispatchers.IO) {
        koin.get<AppDatabase>().query(sql, arrayOf(id)).use { c -> c.moveToFirst(); List(c.columnCount) { c.getString(it) } }
    }

    @Test
    fun phoneLoginStoresTheNewUserAndBindsItsScope() {
        val id = logIn("13800000001")
        // The row already exists right after loginByPhone, before any loginCommit.
        assertEquals(listOf("13800000001", "0", "6", "2"),
            columns("SELECT phone, loginStatus, accountType, userType FROM basic_user_info WHERE uniqueId = ?", id))
        assertEquals(id, koin.get<SessionUserIdProvider>().loggedUserId)
        // The session's token must be one the server maps back to the same user.
        assertEquals(id, server.userByToken(koin.get<SessionTokenProvider>().loggedToken).id)
    }

    @Test
    fun updateRoleStoresRoleAndGradeOnTheServerAndLocally() = runBlocking {
        val id = logIn("13800000002")
        // updateRole(2, 5) must reach the server as role 2 and grade 5, and be written to the
        // local row as well.
        koin.get<UserManager>().updateRole(2, 5).single()
        assertEquals(listOf(2, 5), server.userById(id).let { listOf(it.role, it.grade) })
        assertEquals(listOf("2", "5"), columns("SELECT role, grade FROM basic_user_info WHERE uniqueId = ?", id))
    }

    @Test
    fun afterLoginCommitAStartLogsInUntilLogout() = runBlocking {
        val id = logIn("13800000003")
        assertEquals(true, auth.loginCommit().single())
        // the app starts again: the stored user is logged in without a request
        AppStart.reset()
        RuntimeEnvironment.getApplication().onCreate()
        auth.autoLogin().single()
        assertEquals(id, koin.get<SessionUserIdProvider>().loggedUserId)
        assertEquals(id, koin.get<UserManager>().loggedInUser.first()!!.uniqueId)

        // After logout the stored token is empty, and autoLogin fails with the message unlogin,
        // which runCatching captures.
        assertEquals(true, auth.logout().single())
        assertEquals("", koin.get<SessionTokenProvider>().loggedToken)
        assertEquals("unlogin", runCatching { auth.autoLogin().single() }.exceptionOrNull()?.message)
    }

    @Test
    fun refreshUserInfoCopiesTheServersProfile() = runBlocking {
        val id = logIn("13800000004")
        val profile = koin.get<UserProfileApi>()
        // Gender, birthday and position are set through the profile API directly, so only
        // refreshUserInfo can bring them into the app's state.
        val position = server.positions().first()
        profile.updateGender(GenderId(2), 1L).single()
        profile.updateBirthday(Birthday(946684800000L), 1L).single()
        profile.updatePosition(PositionCode(position.positionCode), 1L).single()

        // refreshUserInfo copies the server's name into the row and the profile into
        // currentPersonalInfo, with gender id 2 read back as Gender.FEMALE.
        koin.get<UserManager>().refreshUserInfo().single()
        assertEquals(listOf(server.userById(id).name), columns("SELECT name FROM basic_user_info WHERE uniqueId = ?", id))
        assertEquals(PersonalInfo(Gender.FEMALE, position.name, 946684800000L), koin.get<UserManager>().currentPersonalInfo.first())
    }
}
