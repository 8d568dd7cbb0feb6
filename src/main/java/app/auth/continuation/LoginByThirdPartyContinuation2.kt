package app.auth.continuation

import com.cyvofen.platform.api.model.ThirdPartyLoginParam
import com.cyvofen.platform.service.user.AuthServiceImpl

/**
 * Step: `loginByThirdParty(thirdPartyParam, accountType, currentTime)` on the
 * auth repository; returns its result.
 */
class LoginByThirdPartyContinuation2(
    private val currentTime: Long,
    private val authService: AuthServiceImpl,
    private val thirdPartyParam: ThirdPartyLoginParam,
    private val accountType: Int
) {
    /**
     * accountType is passed on unchanged, and currentTime is fixed at construction, so every run
     * sends the same timestamp.
     */
    suspend fun run() =
        authService.authRepository.loginByThirdParty(thirdPartyParam, accountType, currentTime)

}
