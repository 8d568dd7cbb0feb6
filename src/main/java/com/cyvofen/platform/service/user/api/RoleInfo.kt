/*
 * Groups two Int fields, roleUp and grade, into one model that LoginResp nests.
 */
package com.cyvofen.platform.service.user.api

import common.base.model.annotation.SerializableModel

@SerializableModel
data class RoleInfo(
    val roleUp: Int,
    val grade: Int
)
