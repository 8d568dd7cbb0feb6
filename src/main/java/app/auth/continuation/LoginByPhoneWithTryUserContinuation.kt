package app.auth.continuation

import com.cyvofen.platform.service.user.AuthServiceImpl

/**
 * Step: `loginByPhone(phone, code, tryUserId)` on the auth repository;
 * returns its result.
 */
class LoginByPhoneWithTryUserContinuation(
    private val tryUserId: Long,
    private val authService: AuthServiceImpl,
    private val phone: String,
    private val code: String
) {

    /**
     * tryUserId is fixed at construction, so every run passes the same try user.
     */
    suspend fun run() =
        authService.authRepository.loginByPhone(phone, code, tryUserId)

}
