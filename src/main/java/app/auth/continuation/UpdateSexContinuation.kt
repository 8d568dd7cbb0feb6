/*
 * Writes a new sex value for userId; the Int argument picks this update overload, and a null
 * userInfoDao skips it.
 */
package app.auth.continuation

import app.auth.store.update
import com.cyvofen.platform.service.user.UserRepository

class UpdateSexContinuation(private val repository: UserRepository, private val userId: Long, private val sex: Int) {
    suspend fun updateSex() {
        repository.userInfoDao?.update(sex, userId)
    }
}
