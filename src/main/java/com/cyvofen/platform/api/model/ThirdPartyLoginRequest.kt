package com.cyvofen.platform.api.model

import common.base.model.annotation.SerializableModel

/**
 * 三方登录所需参数
 *
 */
@SerializableModel
data class ThirdPartyLoginRequest(
    val provider: String,
    val nickName: String,
    val imageUrl: String,
    val gender: String,
    val unionId: String,
    val openId: String,
    val sign: String
)
