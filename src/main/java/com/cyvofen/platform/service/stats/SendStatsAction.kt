/*
 * Sends pending stats as one coroutine action. It takes the batch returned by the repository's
 * prepare and adds it to the service's preparedStats. It then sends every stat concurrently in the
 * given scope and reports through the optional onResult.
 */
package com.cyvofen.platform.service.stats

import app.bootstrap.log.Logger
import app.cache.StatsServiceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

/**
 * Implements a suspend function type, so the caller invokes it like a lambda, passing the scope in
 * which the sends run.
 */
class SendStatsAction(private val service: StatsServiceImpl,private val onResult: ((Result<Any>) -> Unit)?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val prepared = service.statsRepository.prepare()
        if (!prepared.isNullOrEmpty()) {
            Logger.debug(StatsServiceImpl.TAG, "prepared size: ${prepared.size}")
            // The batch is recorded in the shared preparedStats before any send starts.
            service.preparedStats.addAll(prepared)
            val list = prepared.toList()
            // each stat is sent in its own async job; the results are merged concurrently
            flow {
                list.forEachIndexed { index, stat -> emit(index to stat) }
            }
                    .map { pair -> scope.async { service.send(pair.second) } }
                    .map { deferred -> flow { emit(deferred.await()) } }
                    .flattenMerge()
                    .launchIn(scope).invokeOnCompletion { onResult?.invoke(Result.success(Any())) }
        } else {
            Logger.debug(StatsServiceImpl.TAG, "no stats available")
            // Nothing to send: onResult runs at once, with a placeholder success value.
            onResult?.invoke(Result.success(Any()))
        }
    }
}
