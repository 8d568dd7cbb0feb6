/*
 * Carries a login response: access token, user uid, and a phone that may be null.
 */
package com.cyvofen.platform.service.user.api

import common.base.model.annotation.SerializableModel

@SerializableModel
data class LoginResult(
    val accessToken: String,
    val uniqueId: Long,
    val phone: String?
) {
}
