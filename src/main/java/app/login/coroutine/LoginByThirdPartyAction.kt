package app.login.coroutine

import com.cyvofen.magicacademy.login.ui.RequestLoginVM
import com.cyvofen.platform.api.model.ThirdPartyLoginParam
import com.cyvofen.platform.base.login.ThirdPartyUserInfo

class LoginByThirdPartyAction(
    private val viewModel: RequestLoginVM,
    private val userInfo: ThirdPartyUserInfo,
    private val loginType: Int,
) {

    /**
     * unionid is sent as the id when present, otherwise openid; openid is also always sent
     * separately, with loginType passed through unchanged.
     */
    suspend operator fun invoke() = viewModel.authService.loginByThirdPartyWithTryUser(
        ThirdPartyLoginParam(
            userInfo.provider,
            userInfo.nickName,
            userInfo.imageUrl,
            userInfo.gender,
            userInfo.unionid ?: userInfo.openid,
            userInfo.openid
        ), loginType
    )
}
