package com.cyvofen.platform.service.user.api

import common.base.model.annotation.SerializableModel

/**
 * The phone an SMS code is sent to and the code's purpose (SmsCaptcha.type: 5, 6 or 7).
 */
@SerializableModel
data class VerifyParam(
    val phone: String,
    val type: Int
)
