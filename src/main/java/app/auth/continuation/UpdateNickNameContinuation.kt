/*
 * Writes a new nickname for userId through basicUserDao, which, unlike userInfoDao in the sibling
 * updates, is called without a null check.
 */
package app.auth.continuation

import app.auth.store.update
import com.cyvofen.platform.service.user.UserRepository

class UpdateNickNameContinuation(private val repository: UserRepository, private val userId: Long, private val nickName: String) {
    suspend fun updateNickName() {
        repository.basicUserDao.update(nickName, userId)
    }
}
