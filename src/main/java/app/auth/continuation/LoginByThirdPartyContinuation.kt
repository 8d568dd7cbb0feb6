/*
 * After a third-party login, saves the response as a NORMAL-user record through basicUserDao.
 */
package app.auth.continuation

import app.auth.store.insert
import com.cyvofen.platform.api.model.ThirdPartyLoginParam
import com.cyvofen.platform.api.model.UserType
import com.cyvofen.platform.service.user.api.LoginResp

class LoginByThirdPartyContinuation(private val authRepository: AuthRepository, private val
loginParam: ThirdPartyLoginParam, private val partnerId: Long, private val loginType: Int) {
    /**
     * The recorded login type is whatever value the caller passed at construction, unlike the
     * phone flow, which uses a fixed constant.
     */
    suspend fun loginByThirdParty(response: LoginResp) {
        authRepository.basicUserDao.insert(response.toBasicUserInfo(loginType, "", UserType.NORMAL.type))
    }
}
