/*
 * Robolectric tests that drive StatsService from the global Koin graph against a local
 * StandInServer. A system property points the domains at the server. StatsDao is read to check
 * stored rows. An enqueued event is saved, uploaded and deleted. One whose upload fails stays
 * stored until a later send succeeds. The top-level await polls a condition with a deadline and is
 * shared with other test classes.
 */
package app.cache

import com.cyvofen.magicacademy.AppStart
import app.stats.db.StatsDao
import com.cyvofen.platform.api.stats.StatsService
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** Stats through the started app's Koin graph against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StatsServiceTest {
    /**
     * Port 0 lets the server pick a free port. The field is a var because the second test starts a
     * new server on the same port.
     */
    private var server = StandInServer(0).start()
    private val stats by lazy { GlobalContext.get().get<StatsService>() }

    @Before
    fun pointAtServer() {
        // Runs before each test body. The address uses the port the server actually bound.
        System.setProperty("app.domains", "http://127.0.0.1:" + server.port())
    }

    @After
    fun tearDown() {
        server.stop()
        AppStart.reset()
    }

    @Test
    fun enqueuedEventIsStoredUploadedAndRemoved() {
        stats.enqueue("magic_home", "course")
        await { rows().size == 1 }
        // The enqueue's own send, 3 s later, uploads the row and deletes it.
        await { server.eventCount() == 1 && rows().isEmpty() }
        assertEquals(listOf("course"), server.events())
    }

    @Test
    fun failedUploadIsKeptForTheNextSend() {
        val port = server.port()
        // Stopping the server first makes the upload of the next enqueued event fail.
        server.stop()
        stats.enqueue("magic_login", "login_display")
        await { rows().size == 1 }
        flushes(false)
        // After the failed flush, the single row is still stored with pending false.
        assertEquals(listOf(false), rows().map { it.pending })
        // Reusing the old port keeps the address already in the system property valid.
        server = StandInServer(port).start()
        await { server.eventCount() == 1 && rows().isEmpty() }
        flushes(true)
    }

    private fun flushes(clear: Boolean) = runBlocking { withTimeout(10_000) { stats.flushForResult(clear).toList() } }

    private fun rows() = runBlocking {
        val dao = GlobalContext.get().get<StatsDao>()
        // Rows are gathered with both argument values, so the count includes every stored row.
        dao.collections(false) + dao.collections(true)
    }
}

fun await(condition: () -> Boolean) {
    // Waits at most 10 s, checking every 50 ms; on timeout check throws IllegalStateException with
    // "timed out".
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(50)
    }
}
