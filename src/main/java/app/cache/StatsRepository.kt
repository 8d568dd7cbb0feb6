/*
 * Stores stats rows and picks the batch to upload. prepare selects rows for the logged user and
 * marks them pending, deleteByIds drops them after a successful upload, and resetPending makes
 * pending rows sendable again.
 */
package app.cache

import app.account.session.SessionUserIdProvider
import app.stats.db.StatsDao
import app.stats.db.StatsInfo

internal class StatsRepository(private val dao: StatsDao, private val userIdFetcher: SessionUserIdProvider) {
	
	suspend fun insert(items: List<StatsItem>) {
		dao.insert(*items.map {
			StatsInfo(it.group, it.event, it.params, it.time, it.userId, false, 0L)
		}.toTypedArray())
	}
	
	suspend fun clear(userId: Long) {
		// Zero wipes all rows; any other id removes that user's rows and also the user-zero rows.
		if (userId == 0L) dao.deleteAll() else {
			dao.deleteByUser(userId)
			dao.deleteByUser(0L)
		}
	}
	
	/***
	 * 拿到全部的本地数据
	 */
	suspend fun prepare(): Collection<StatsItem> {
		val collected = dao.collections(false).sortedBy { it.time }.toMutableList()

		val currentUserId = userIdFetcher.getLoggedUserId()

		val collection = if (currentUserId == 0L) {
			// When logged out, only the leading user-zero rows are taken, up to the first row that
			// has another user.
			val endAt = collected.indexOfFirst { it.userId != 0L }
			if (endAt == -1) collected else collected.subList(0, endAt)
		} // 未登录的，都是0，登录后，将0的数据也刷出去
		else {
			// 当前用户的数据，以及紧跟其后的 0 用户数据
			val matched = ArrayList<StatsInfo>()
			// inRun keeps user-zero rows that directly follow the current user's rows. For
			// example, rows for users 5, 0, 7, 0 with user 5 logged in give 5 and 0 only.
			var inRun = false
			for (item in collected) {
				if (item.userId == currentUserId) {
					inRun = true
					matched.add(item)
				} else if (item.userId == 0L && inRun) {
					matched.add(item)
				} else {
					inRun = false
				}
			}
			matched
		}

		val ids = collection.map { it.id }.toLongArray()
		dao.markPending(*ids)

		return collection.map { StatsItem(it.group, it.event, it.params ?: mapOf(), it.time, it.id, it.userId) }
	}
	
	suspend fun deleteByIds(collection: Collection<StatsItem>) {
		val ids = collection.map { it.id }.toLongArray()
		dao.deleteByIds(*ids) // 成功了，就清除
	}

	/**
	 * Rows left pending (a failed upload, or all still pending at start) go back to be sent again.
	 */
	suspend fun resetPending(ids: LongArray? = null) = dao.clearPending(*ids ?: dao.collections(true).map { it.id }.toLongArray())
}
