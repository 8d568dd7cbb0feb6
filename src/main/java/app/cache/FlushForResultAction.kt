/*
 * Starts one send and turns its callback into a single channel result. The callback may first
 * clear the logged user's rows in the background, then forwards the result and closes the channel.
 */
package app.cache

import app.bootstrap.log.Logger
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class FlushForResultAction(private val service: StatsServiceImpl, private val clearLocal: Boolean) {
	suspend fun invoke(channel: ProducerScope<Result<Any>>) {
		service.send { result ->
			if (clearLocal) { // 如果要保存本地信息，不要将本地的信息删除的
				val userId = service.userIdFetcher.getLoggedUserId()
				service.scope.launch {// 主动进行本地的信息删除
					Logger.debug(StatsServiceImpl.STATS, "clear local stats of [$userId]")
					service.statsRepository.clear(userId)
				}
			}
			// A null success value becomes Any() so it fits Result<Any>.
			channel.trySend(result.map { it ?: Any() })
			channel.close()
		}
		// Keeps the producer open until the result above closes it.
		channel.awaitClose(ResetAction)
	}
}
