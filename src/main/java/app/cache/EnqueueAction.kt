package app.cache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class EnqueueAction(private val service: StatsServiceImpl, private val category: String, private val detail: String, private val attributes: Map<String, String>) {
	suspend operator fun invoke(scope: CoroutineScope) {
		val userId = service.userIdFetcher.getLoggedUserId()
		service.statsRepository.insert(listOf(StatsItem(category, detail, attributes, System.currentTimeMillis(), 0L, userId)))
		
		// Each call cancels the delayed send still waiting and launches a fresh one, so events
		// within three seconds go in one send.
		service.enqueueJob?.cancel()
		service.enqueueJob = scope.launch {
			delay(3000)
			service.send()
		}
		service.enqueueJob?.invokeOnCompletion { }
	}
}
