package app.auth.continuation

import com.cyvofen.platform.service.user.AuthServiceImpl

/**
 * Step: `loginByPhone(phone, code, currentTime)` on the auth repository;
 * returns its result.
 */
class LoginByPhoneContinuation2(
    private val currentTime: Long,
    private val authService: AuthServiceImpl,
    private val phone: String,
    private val code: String
) {

    /**
     * currentTime is fixed at construction, so every run passes the same value.
     */
    suspend fun run() =
        authService.authRepository.loginByPhone(phone, code, currentTime)

}
