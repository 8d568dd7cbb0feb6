/*
 * Deletes every stored stats row, since the repository treats user id zero as all users.
 */
package app.cache

internal class ClearStatsAction(private val service: StatsServiceImpl) {
	
	suspend operator fun invoke() = service.statsRepository.clear(0)
	
}
