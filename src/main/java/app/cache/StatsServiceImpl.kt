/*
 * Each public entry point launches its work on the one StatsScope and returns at once. enqueue,
 * clear and flushForResult hand off to action classes, reset calls resetPending with no ids, and
 * flush is send with no callback. The suspend send(stat) is the per-item upload step that those
 * sends rely on.
 */
package app.cache

import app.account.session.SessionUserIdProvider
import app.network.TokenPolicyDefault
import app.stats.api.StatsApi
import com.cyvofen.platform.api.stats.StatsService
import com.cyvofen.platform.service.stats.SendStatsAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Events go to the stats table first and are uploaded one request each; a sent row is deleted, a
 * failed one is sent again next time.
 */
class StatsServiceImpl internal constructor(
        internal val statsRepository: StatsRepository,
        val userIdFetcher: SessionUserIdProvider,
        private val statsApi: StatsApi
) : StatsService {

    val scope = StatsScope()

    var enqueueJob: Job? = null

    /** Items prepared by a send and not yet answered. */
    val preparedStats: MutableSet<StatsItem> = ConcurrentHashMap.newKeySet()

    override fun enqueue(group: String, event: String, params: Map<String, String>) {
        scope.launch { EnqueueAction(this@StatsServiceImpl, group, event, params)(this) }
    }

    override fun send(result: ((Result<*>) -> Unit)?) {
        scope.launch(block = SendStatsAction(this, result))
    }

    suspend fun send(stat: StatsItem) {
        // The request maps the item's group to a one-element event list and carries the item's own
        // time, so n items cost n requests.
        val response = statsApi.reportEvent(mapOf(stat.group to listOf(stat.event)), stat.time, TokenPolicyDefault.INSTANCE)
        // A response without error counts as delivered and the row is deleted; any error resets
        // that one row by id, so a later send can pick it up again.
        if (response.error == null) statsRepository.deleteByIds(listOf(stat)) else statsRepository.resetPending(longArrayOf(stat.id))
        preparedStats.remove(stat)
    }

    override fun clear() {
        scope.launch { ClearStatsAction(this@StatsServiceImpl)() }
    }

    override fun reset() {
        scope.launch { statsRepository.resetPending() }
    }

    override fun flush() = send()

    override fun flushForResult(clear: Boolean): Flow<Result<Any>> =
            callbackFlow { FlushForResultAction(this@StatsServiceImpl, clear).invoke(this) }

    companion object {
        const val STATS = "StatsService"
        const val TAG = STATS
    }
}
