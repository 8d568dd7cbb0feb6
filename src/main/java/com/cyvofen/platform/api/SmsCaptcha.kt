/*
 * Captcha kinds passed to requestSms, each carrying an integer code of 5, 6 or 7.
 */
package com.cyvofen.platform.api

enum class SmsCaptcha(val type: Int) {
    /**
     * 登录／注册
     */
    LOGIN_OR_REG(5),

    /**
     * 安全校验
     */
    SECURITY_VERIFICATION(6),

    /**
     * 新绑定
     */
    NEW_BINDING(7)
}
