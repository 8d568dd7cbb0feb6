/*
 * Wraps a single nickname string in a serializable data model.
 */
package com.cyvofen.platform.service.user.api

import common.base.model.annotation.SerializableModel

@SerializableModel
data class NickName(
    val nickname: String
)
