/*
 * Runs the DAO update for loginId and then emits true; if the update throws, the collector
 * receives nothing.
 */
package app.auth.continuation

import app.auth.store.update
import kotlinx.coroutines.flow.FlowCollector

class LoginConfirmContinuation(private val authRepository: AuthRepository, private val loginId: Long) {
    suspend fun loginConfirm(collector: FlowCollector<Boolean>) {
        authRepository.basicUserDao.update(loginId)
        collector.emit(true)
    }
}
