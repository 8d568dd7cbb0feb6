package app.auth.continuation

import com.cyvofen.platform.api.model.ThirdPartyLoginParam
import com.cyvofen.platform.service.user.AuthServiceImpl

/**
 * Step: `loginByThirdParty(thirdPartyParam, accountType, tryUserId)` on the
 * auth repository; returns its result.
 */
class LoginByThirdPartyWithTryUserContinuation(
    private val tryUserId: Long,
    private val authService: AuthServiceImpl,
    private val thirdPartyParam: ThirdPartyLoginParam,
    private val accountType: Int
) {
    /**
     * accountType is passed on unchanged, and tryUserId is fixed at construction, so every run
     * sends the same try user.
     */
    suspend fun run() =
        authService.authRepository.loginByThirdParty(thirdPartyParam, accountType, tryUserId)

}
