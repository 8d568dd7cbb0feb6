package com.cyvofen.platform.service.user.api

import common.base.model.annotation.SerializableModel

/**
 * Whether the account has a phone bound and a role (identity and grade) chosen.
 */
@SerializableModel
data class UserStatus(
    val bindPhone: Boolean,
    val k12Role: Boolean
)
