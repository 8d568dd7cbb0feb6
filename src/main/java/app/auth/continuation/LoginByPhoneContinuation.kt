/*
 * After a phone login, saves the response as a NORMAL-user record that carries the PHONE login
 * type and the phone number given to the constructor.
 */
package app.auth.continuation

import app.auth.store.insert
import com.cyvofen.platform.api.model.LoginType
import com.cyvofen.platform.api.model.UserType
import com.cyvofen.platform.service.user.api.LoginResp

class LoginByPhoneContinuation(private val authRepository: AuthRepository, private val phone: String) {
    suspend fun loginByPhone(response: LoginResp) {
        authRepository.basicUserDao.insert(response.toBasicUserInfo(LoginType.PHONE.type, phone, UserType.NORMAL.type))
    }
}
