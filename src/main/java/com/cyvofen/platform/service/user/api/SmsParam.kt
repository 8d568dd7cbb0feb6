/*
 * Pairs a phone string with a code string in one model.
 */
package com.cyvofen.platform.service.user.api

import common.base.model.annotation.SerializableModel

@SerializableModel
data class SmsParam(
    val phone: String,
    val code: String
)
