/*
 * Records a free login by inserting one TRY_USER row, built from the login response, through
 * basicUserDao.
 */
package app.auth.continuation

import app.auth.store.insert
import app.user.db.entity.BasicUserInfo
import com.cyvofen.platform.api.model.UserType
import com.cyvofen.platform.service.user.api.LoginFreeResp

class FreeLoginContinuation(private val authRepository: AuthRepository) {
    suspend fun freeLogin(response : LoginFreeResp) {
        // uniqueId is passed twice, once as a number and once as its string, and the current
        // epoch-millisecond time is stamped in.
        authRepository.basicUserDao.insert(BasicUserInfo(response.uniqueId, 0, response.uniqueId.toString(), "", response.accessToken, "", System.currentTimeMillis(),
                null, 0, UserType.TRY_USER.type))
    }
}
