/*
 * Checks the user databases the Koin modules build under Robolectric: a common database with basic
 * user rows and cities, and a per-user database opened inside the logged-in scope. Each test calls
 * koin() once to start a global Koin, and tearDown runs AppStart.reset() after every test. The
 * tests write through DAO and statement helpers, then read back through Flows or Room callables.
 * The asserted values show which column each update overload reaches, and that an old version-1
 * file is migrated.
 */
package com.cyvofen.magicacademy

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.auth.store.CityDao
import app.auth.store.InsertCitiesCallable
import app.auth.store.QueryUserInfoCallable
import app.auth.store.UserInfoDao
import app.auth.store.UserInfoStatements
import app.auth.store.insert
import app.auth.store.insertUserInfo
import app.auth.store.update
import app.auth.store.updateGradeRole
import app.di.KoinModules
import app.executor.ExecutorConfig
import app.kv.KvStore
import app.user.db.entity.BasicUserInfo
import app.user.db.entity.CityInfo
import app.user.db.entity.UserInfo
import com.cyvofen.platform.service.user.db.Role
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The user databases through the Koin modules the program loads (KoinModules, ExecutorConfig). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserDatabasesTest {
    /**
     * The application Robolectric creates for each test; it serves as Koin's Android context and
     * as the source of database paths.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Starts the global Koin with the executor, database, session and base-services modules and
     * returns its Koin. Each test calls it only once, because startKoin throws when a global Koin
     * is already running.
     */
    private fun koin() = startKoin {
        androidContext(app)
        modules(ExecutorConfig.config, KoinModules.databaseModule, KoinModules.sessionModule, KoinModules.baseServicesModule)
    }.koin

    @After
    fun tearDown() = AppStart.reset()

    @Test
    fun loginCommitNicknameAndRoleUpdateTheirColumns() = runBlocking {
        val dao = koin().get<UserInfoDao>()
        dao.insert(BasicUserInfo(7L, 5, "7", "", "token", "", 1L, null, 0, 0))
        // The inserted row alone is not a logged-in user, so the Flow's first value is null.
        assertNull(dao.getLoggedInBasicUser().first())

        // The call with only an id is the login commit; after it, user 7 is what
        // getLoggedInBasicUser emits.
        dao.update(7L)
        dao.update("Nick", 7L)
        // Read back as Role(2, 9): roleId and roleLevel together form the role the user row
        // reports.
        dao.updateGradeRole(userId = 7L, roleId = 2, roleLevel = 9)
        val user = dao.getLoggedInBasicUser().first()
        assertEquals("Nick", user.name)
        assertEquals(Role(2, 9), user.role)
    }

    @Test
    fun theLoggedUsersDatabaseOpensInTheLoggedInScope() = runBlocking {
        val koin = koin()
        // The scope id and qualifier must match the ones the modules use for the logged-in scope.
        // The user id declared next, 42, gives the database file name logged_user_42 asserted
        // below.
        val scope = koin.getOrCreateScope("scope_logged_in", named("scope_logged_in_name"))
        scope.declare(42L, named("scope_logged_user_id"))
        val statements = scope.get<UserInfoStatements>()
        statements.insertUserInfo(UserInfo(42L, 0, 0L, ""))
        // The three update overloads are picked by argument type: String for the city, Int for the
        // second column and Long for the third. The result is UserInfo(42L, 2, 1000L, "Beijing").
        statements.update("Beijing", 42L)
        statements.update(2, 42L)
        statements.update(1000L, 42L)

        // The query is acquired with one argument slot, and 42 is bound at index 1.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM user_info WHERE uniqueId = ?", 1).apply { bindLong(1, 42L) }
        assertEquals(UserInfo(42L, 2, 1000L, "Beijing"),
            CoroutinesRoom.execute(statements.database, false, QueryUserInfoCallable(statements, query)))
        assertEquals(true, app.getDatabasePath("logged_user_42").exists())
        // MMKV is initialized under filesDir/kv before either KvStore is resolved. The scope's
        // KvStore must then be a different object from the root one.
        MMKV.initialize(app.filesDir.path + "/kv", null)
        assertNotSame(koin.get<KvStore>(), scope.get<KvStore>())

        scope.close()
        // Closing the scope closes the per-user database with it.
        assertFalse(statements.database.isOpen)
    }

    @Test
    fun aVersionOneAppDatabaseGainsTheCitiesTable() = runBlocking {
        // Creates the database file by hand at version 1, with the old basic_user_info schema and
        // no cities table, so the Koin-built database has to migrate it.
        val file = app.getDatabasePath("bcz_class_common").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE basic_user_info (uniqueId INTEGER NOT NULL, accountType INTEGER NOT NULL, name TEXT, avatar TEXT, accessToken TEXT, phone TEXT, logTime INTEGER NOT NULL, loginStatus INTEGER NOT NULL, userType INTEGER NOT NULL, role INTEGER, grade INTEGER, PRIMARY KEY(uniqueId))")
            // The last two values, role 1 and grade 5, reappear as Role(1, 5) after the migration.
            execSQL("INSERT INTO basic_user_info VALUES (3, 4, 'old', '', 'tk', '', 1, 1, 0, 1, 5)")
            version = 1
            close()
        }
        val koin = koin()
        val cities = koin.get<CityDao>()
        // The insert runs in a transaction (inTransaction = true).
        CoroutinesRoom.execute(cities.database, true, InsertCitiesCallable(cities, listOf(CityInfo(110, "bj", "Beijing"))))
        // The row read back has "" in the two fields that the three-argument CityInfo leaves out.
        assertEquals(listOf(CityInfo(110, "bj", "Beijing", "", "")), cities.allCities.first())
        assertEquals(Role(1, 5), koin.get<UserInfoDao>().getLoggedInBasicUser().first().role)
    }
}
