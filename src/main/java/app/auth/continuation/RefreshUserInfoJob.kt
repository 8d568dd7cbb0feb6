/*
 * Asks the user repository to refresh one user's info, returning that call's result unchanged.
 */
package app.auth.continuation

import com.cyvofen.platform.service.user.UserManagerImpl

internal class RefreshUserInfoJob(
    private val userId: Long,
    private val manager: UserManagerImpl
) {
    suspend operator fun invoke(): Any? {
        return manager.userRepository.updateUserInfo(userId)
    }
}
