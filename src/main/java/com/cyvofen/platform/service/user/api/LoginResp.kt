/*
 * Holds the access token, uniqueId and nested UserStatus; phone and roleInfo are nullable and may
 * be absent.
 */
package com.cyvofen.platform.service.user.api

import common.base.model.annotation.SerializableModel

@SerializableModel
data class LoginResp(
    val accessToken: String,
    val uniqueId: Long,
    val phone: String?,
    val roleInfo: RoleInfo?,
    val userStatus: UserStatus
)
