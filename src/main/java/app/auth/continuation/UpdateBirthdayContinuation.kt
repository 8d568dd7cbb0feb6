/*
 * Writes a new birthday for userId through userInfoDao; the Long argument selects this update
 * overload, and a null DAO skips the write silently.
 */
package app.auth.continuation

import app.auth.store.update
import com.cyvofen.platform.service.user.UserRepository

class UpdateBirthdayContinuation(private val repository : UserRepository, private val userId: Long, private val birthday: Long) {
    suspend fun updateBirthday() {
        repository.userInfoDao?.update(birthday, userId)
    }
}
