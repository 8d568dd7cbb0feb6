package com.cyvofen.platform.service.user.api

import d.a.d.f.a

/**
 * Unlike ILoggedUser.uniqueId, uniqueId here is never null, but phone may be.
 */
@a
data class LoginResult(
    val accessToken: String,
    val uniqueId: Long,
    val phone: String?
) {
}
