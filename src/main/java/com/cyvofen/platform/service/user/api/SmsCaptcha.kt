/*
 * Maps each SMS captcha purpose to its integer type code, from five through seven.
 */
package com.cyvofen.platform.service.user.api

enum class SmsCaptcha(val type: Int) {
    /**
     * 登录/注册（新/老用户）
     */
    LOGIN_OR_REG(5),

    /**
     * 原手机号安全验证
     */
    SECURITY_VERIFICATION(6),

    /**
     * 绑定新手机号
     */
    NEW_BINDING(7),
}
