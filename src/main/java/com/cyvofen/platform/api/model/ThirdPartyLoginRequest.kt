package com.cyvofen.platform.api.model

import d.a.d.f.a

/**
 * 三方登录所需参数
 *
 */
@a
data class ThirdPartyLoginRequest(
    val provider: String,
    val nickName: String,
    val imageUrl: String,
    val gender: String,
    val unionId: String,
    val openId: String,
    val sign: String
)
