/*
 * Declares the login and account operations, each returning a Flow: SMS code requests, phone,
 * third-party and free login, new-user commit, logout, phone binding and auto login. The five
 * login calls emit LoginResult, logout emits a Boolean, and the rest emit Any.
 */
package com.cyvofen.platform.api

import com.cyvofen.platform.api.model.ThirdPartyLoginParam
import kotlinx.coroutines.flow.Flow

interface AuthService {
    /**
     * 短信请求
     */
    fun requestSms(phone: String, type: SmsCaptcha): Flow<Any>

    /**
     * 第三方登录
     */
    fun loginByThirdParty(info: ThirdPartyLoginParam, @ThirdType type: Int): Flow<LoginResult>

    /**
     * Takes the same parameters and result as loginByThirdParty, as a separate try-user entry
     * point.
     */
    fun loginByThirdPartyWithTryUser(info: ThirdPartyLoginParam, @ThirdType type: Int): Flow<LoginResult>

    /**
     * 手机短信验证码提交
     */
    fun loginByPhone(phone: String, code: String): Flow<LoginResult>

    fun loginByPhoneWithTryUser(phone: String, code: String): Flow<LoginResult>

    /**
     * 试用登录
     */
    fun loginFree(): Flow<LoginResult>

    /**
     * 新用户登录完成
     */
    fun loginCommit(): Flow<Any>

    /**
     * 登出
     */
    fun logout(): Flow<Boolean>

    /**
     * 绑定手机号
     */
    fun bindPhone(phone: String, code: String): Flow<Any>

    /**
     * 自动登录
     */
    fun autoLogin(): Flow<Any>
}
