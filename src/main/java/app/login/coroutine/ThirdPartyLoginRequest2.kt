package app.login.coroutine

import com.cyvofen.magicacademy.login.ui.RequestLoginVM
import com.cyvofen.platform.api.model.ThirdPartyLoginParam
import com.cyvofen.platform.base.login.ThirdPartyUserInfo

class ThirdPartyLoginRequest2(
    private val viewModel: RequestLoginVM,
    private val userInfo: ThirdPartyUserInfo,
    private val tryUser: Int,
) {

    /**
     * unionid is sent as the id when present, otherwise openid; openid is also always sent
     * separately, with tryUser passed through unchanged.
     */
    suspend operator fun invoke() = viewModel.authService.loginByThirdPartyWithTryUser(
        ThirdPartyLoginParam(
            userInfo.provider,
            userInfo.nickName,
            userInfo.imageUrl,
            userInfo.gender,
            userInfo.unionid ?: userInfo.openid,
            userInfo.openid
        ), tryUser
    )
}
