/*
 * Writes a new position for userId through userInfoDao; the String argument selects this update
 * overload, and a null DAO skips the write.
 */
package app.auth.continuation

import app.auth.store.update
import com.cyvofen.platform.service.user.UserRepository

class UpdatePositionContinuation(private val repository: UserRepository, private val userId: Long, private val position: String) {
    suspend fun updatePosition() {
        repository.userInfoDao?.update(position, userId)
    }
}
