package app.auth.continuation

import com.cyvofen.platform.service.user.UserRepository

class UpdateBirthdayContinuation(private val repository : UserRepository, private val birthday: Long, private val timestamp: Long) {
    suspend fun updateBirthday() {
        // Safe call: nothing is written when userInfoDao is null.
        repository.userInfoDao?.update(timestamp + 100L, birthday)
    }
}
