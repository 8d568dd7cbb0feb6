/*
 * Exposes the app's authentication operations as coroutine Flows, sending logins through the auth
 * repository and ending each login, auto-login and trial login by binding a Koin scope that holds
 * the user's id and access token. The scope field is the shared state: each bind closes the
 * previous scope first, and logout closes it after clearing the stored login. The WithTryUser
 * variants pass the id from loggedUserFlow as the try-user id, where the plain variants pass 0L.
 * Storage reads and writes run on Dispatchers.IO.
 */
package com.cyvofen.platform.service.user

import app.auth.continuation.AuthRepository
import app.auth.continuation.BindPhoneContinuation
import app.auth.continuation.LoginCommitUserFlow
import app.auth.continuation.clearLogin
import app.auth.continuation.saveLoginFree
import com.cyvofen.platform.api.AuthService
import com.cyvofen.platform.api.LoginResult
import com.cyvofen.platform.api.SmsCaptcha
import com.cyvofen.platform.api.model.ThirdPartyLoginParam
import com.cyvofen.platform.service.user.api.LoginResp
import com.cyvofen.platform.service.user.api.VerifyParam

import app.common.scope.ext.loggedUserFlow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class AuthServiceImpl(
    private val userRepository: UserRepository,
    val authRepository: AuthRepository,
) : AuthService, KoinComponent {

    /**
     * Logged-in scope from the latest bind; null until the first one.
     */
    private var scope: Scope? = null

    private fun LoginResp.buildLoginResult(): LoginResult {
        // Both flags are inverted: a user with bindPhone false gives true as the first argument,
        // and one without the k12 role gives true as the second.
        val loginResult = LoginResult(!userStatus.bindPhone, !userStatus.k12Role)
        // Binding happens inside the map, so the scope is ready before the collector receives the
        // result.
        bindUserScope(uniqueId, accessToken)
        return loginResult
    }

    override fun autoLogin(): Flow<Any> = flow {
        emit(userRepository.getBasicUserInfo())
    }.flowOn(Dispatchers.IO).map { basicUserInfo ->
        val userInfo = basicUserInfo ?: throw RuntimeException("unlogin")
        bindUserScope(userInfo.uniqueId, userInfo.accessToken)
    }

    private fun bindUserScope(uniqueId: Long, accessToken: String) {
        // Closing first drops the previous user's id and token before the new ones are declared.
        scope?.close()

        // Reuses the registered logged-in scope or creates it, then declares the user's id and token in it
        val scopeLoggedIn = getKoin().getOrCreateScope("scope_logged_in", named("scope_logged_in_name"))
        scopeLoggedIn.declare(uniqueId, named("scope_logged_user_id"))
        scopeLoggedIn.declare(accessToken, named("scope_logged_token"))

        scope = scopeLoggedIn
    }

    override fun bindPhone(phone: String, code: String): Flow<Any> =
        loggedUserFlow(this).flatMapConcat { BindPhoneContinuation(it, this, phone, code).run() }

    override fun loginByPhone(phone: String, code: String): Flow<LoginResult> =
        authRepository.loginByPhone(phone, code, 0L).map { it.buildLoginResult() }

    override fun loginByPhoneWithTryUser(phone: String, code: String): Flow<LoginResult> =
        loggedUserFlow(this)
            .flatMapConcat { tryUserId -> authRepository.loginByPhone(phone, code, tryUserId) }.map { it.buildLoginResult() }

    override fun loginByThirdParty(info: ThirdPartyLoginParam, type: Int): Flow<LoginResult> =
        authRepository.loginByThirdParty(info, type, 0L).map { it.buildLoginResult() }

    override fun loginByThirdPartyWithTryUser(info: ThirdPartyLoginParam, type: Int): Flow<LoginResult> =
        loggedUserFlow(this)
            .flatMapConcat { tryUserId -> authRepository.loginByThirdParty(info, type, tryUserId) }.map { it.buildLoginResult() }

    override fun loginCommit(): Flow<Any> {
        // Any upstream failure is turned into a single Unit, so user info and then user status are
        // still refreshed, in that order.
        return loggedUserFlow(this).flatMapConcat { LoginCommitUserFlow(this).run() }
            .catch { emit(Unit) }
            .flatMapConcat { userRepository.refreshUserInfo() }
            .flatMapConcat { userRepository.refreshUserStatus() }
    }

    override fun loginFree(): Flow<LoginResult> {
        return authRepository.authApi.haveATry(System.currentTimeMillis()).onEach {
            // The trial login is saved on the IO dispatcher before the scope is bound; the result
            // is always LoginResult(false, true).
            authRepository.saveLoginFree(it)
        }.flowOn(Dispatchers.IO).map { resp ->
            LoginResult(false, true).also { bindUserScope(resp.uniqueId, resp.accessToken) }
        }
    }

    override fun logout(): Flow<Boolean> = flow {
        emit(authRepository.clearLogin())
    }.flowOn(Dispatchers.IO).onEach { scope?.close() }

    override fun requestSms(phone: String, type: SmsCaptcha): Flow<Any> {
        // Returns the API flow as it is, with no dispatcher switch.
        return authRepository.authApi.sendSmsVerifyCode(VerifyParam(phone, type.type), System.currentTimeMillis())
    }

}
