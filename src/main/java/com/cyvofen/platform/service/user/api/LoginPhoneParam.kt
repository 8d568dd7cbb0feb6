/*
 * Bundles a phone string, a code string and a Long uniqueId together.
 */
package com.cyvofen.platform.service.user.api

import common.base.model.annotation.SerializableModel

@SerializableModel
data class LoginPhoneParam(
    val phone: String,
    val code: String,

    val uniqueId: Long
)
