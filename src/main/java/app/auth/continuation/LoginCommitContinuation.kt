package app.auth.continuation

import com.cyvofen.platform.service.user.AuthServiceImpl

/**
 * Loads the user info through the auth service's user repository and returns the result.
 */
class LoginCommitContinuation(
    private val currentTime: Long,
    private val authService: AuthServiceImpl
) {
    /**
     * This uses the user repository, not the auth repository, with the construction-time
     * timestamp.
     */
    suspend fun run() = authService.userRepository.loadUserInfo(currentTime)
}
