package com.cyvofen.platform.api

/**
 * uniqueId and accountType become null after logout, while the String members stay non-null.
 */
interface ILoggedUser {
    /**
     * @return 用户uid,退出登录后为null
     */
    val uniqueId: Long?

    /**
     * @return 用户登录帐号
     */
    val account: String

    /**
     * @return 用户昵称
     */
    val name: String

    /**
     * @return 用户头像
     */
    val avatar: String

    /**
     * @return 用户登录类型,退出登录后为null
     */
    val accountType: Int?

    val accessToken: String

    val logTime: Long?
}
