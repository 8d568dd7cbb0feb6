package app.auth.continuation

import androidx.room.CoroutinesRoom
import app.auth.store.ClearBasicUserCallable
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs [ClearBasicUserCallable] in a transaction, then emits `true`.
 */
class LogoutEmitter(
    private val userRepository: AuthRepository
) {
    suspend fun run(collector: FlowCollector<in Boolean>) {
        val repository = this.userRepository
        val basicUserDao = repository.basicUserDao
        val database = basicUserDao.database
        val inTransaction = true
        // The clear runs inside a Room transaction, and true is emitted only after it returns; if
        // it throws, nothing is emitted.
        CoroutinesRoom.execute(database, inTransaction,
            ClearBasicUserCallable(basicUserDao))
        collector.emit(true)
    }
}
