package app.cache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class EnqueueAction(private val service: StatsServiceImpl, private val category: String, private val detail: String, private val attributes: Map<String, String>) {
	suspend operator fun invoke(scope: CoroutineScope) {
		val userId = service.userIdFetcher.getLoggedUserId()
		val msg = StatsItem(category, detail, attributes, System.currentTimeMillis(), 0.toLong(), userId)
		service.statsRepository.insert(listOf(msg))
		
		// Each call launches a fresh delayed send and replaces the stored job reference.
		service.enqueueJob = scope.launch {
			delay(3000)
			service.send()
		}
		service.enqueueJob?.invokeOnCompletion { }
	}
}
