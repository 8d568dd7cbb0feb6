/*
 * Pairs a Long uniqueId with an access token string in one model.
 */
package com.cyvofen.platform.service.user.api

import common.base.model.annotation.SerializableModel

@SerializableModel
data class LoginFreeResp(
    val uniqueId: Long,
    val accessToken: String
)
