/*
 * Gathers provider, nickname, image URL, gender, unionId, openId, uniqueId and a sign string;
 * every field is required and non-null.
 */
package com.cyvofen.platform.service.user.api

import common.base.model.annotation.SerializableModel

@SerializableModel
data class ThirdPartyLoginRequest(
        val provider: String,
        val nickName: String,
        val imageUrl: String,
        val gender: String,
        val unionId: String,
        val openId: String,
        val uniqueId: Long,
        val sign: String
)
