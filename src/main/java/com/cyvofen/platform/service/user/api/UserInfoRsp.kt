/*
 * Holds nickname, avatar and Int gender; birthday and position have defaults, so callers may omit
 * them.
 */
package com.cyvofen.platform.service.user.api

import common.base.model.annotation.SerializableModel

@SerializableModel
data class UserInfoRsp(
    val nickName: String,
    val avatar: String,
    val gender: Int,
    val birthday: Long = 0,
    val position: String = ""
)
