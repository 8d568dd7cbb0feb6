package app.auth.continuation

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.auth.store.QueryUserInfoCallable
import app.user.db.entity.UserInfo
import com.cyvofen.platform.service.user.UserManagerImpl
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * User personal info flow: observes the `USER_INFO` row keyed by [uniqueId],
 * or a single `null` when no statements are available.
 *
 * @param uniqueId unique user ID.
 * @param userManager the user manager whose repository is queried.
 */
class PersonalInfoFlow(
    private val uniqueId: Long,
    private val userManager: UserManagerImpl
) {
    fun run(): Flow<UserInfo?> {
        val userRepository = userManager.userRepository
        // Without statements, the flow emits a single null and completes instead of observing the
        // table.
        return userRepository.userInfoDao?.let { statements ->
            val query = RoomSQLiteQuery.acquire("SELECT * FROM USER_INFO WHERE uniqueId = ?", 1)
            query.bindLong(1, uniqueId)
            // The query runs again whenever USER_INFO changes, outside a transaction, and the
            // bound uniqueId stays fixed.
            CoroutinesRoom.createFlow(statements.database, false, arrayOf("USER_INFO"),
                QueryUserInfoCallable(statements, query) as Callable<UserInfo?>)
        }
            ?: flowOf(null)
    }
}
