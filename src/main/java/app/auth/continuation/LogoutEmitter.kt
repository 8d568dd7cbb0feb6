/*
 * Runs the DAO callable inside a Room transaction on the DAO's own database, so collectors get
 * true only after that callable finishes.
 */
package app.auth.continuation

import androidx.room.CoroutinesRoom
import app.auth.store.ClearLoginStatusCallable
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs [ClearLoginStatusCallable] in a transaction, then emits `true`.
 */
class LogoutEmitter(
    private val authRepository: AuthRepository
) {
    suspend fun run(collector: FlowCollector<in Boolean>) {
        val basicUserDao = authRepository.basicUserDao
        CoroutinesRoom.execute(basicUserDao.database, true,
            ClearLoginStatusCallable(basicUserDao))
        // An exception from execute skips this emit.
        collector.emit(true)
    }
}
