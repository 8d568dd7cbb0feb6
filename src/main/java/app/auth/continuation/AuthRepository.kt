package app.auth.continuation

import app.user.db.entity.BasicUserInfo
import com.cyvofen.platform.service.user.api.LoginFreeResp
import com.cyvofen.platform.service.user.api.LoginResp
import com.cyvofen.platform.service.user.db.Role
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

// The suspending members of AuthRepository, the repository AuthServiceImpl signs in with.

/**
 * Stores the trial user (see FreeLoginContinuation).
 */
suspend fun AuthRepository.saveLoginFree(response: LoginFreeResp) = FreeLoginContinuation(this).freeLogin(response)

/**
 * Clears every stored user's login status (see LogoutEmitter); true when done.
 */
suspend fun AuthRepository.clearLogin(): Boolean = flow { LogoutEmitter(this@clearLogin).run(this) }.first()

/**
 * The row stored for a login answer: not yet logged in (loginCommit sets loginStatus), name and
 * avatar empty until the user info is refreshed.
 */
fun LoginResp.toBasicUserInfo(accountType: Int, phone: String, userType: Int) = BasicUserInfo(uniqueId, accountType, "", "",
    accessToken, phone, System.currentTimeMillis(), roleInfo?.let { Role(it.roleUp, it.grade) }, 0, userType)
