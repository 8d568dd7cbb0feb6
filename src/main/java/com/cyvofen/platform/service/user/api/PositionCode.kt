/*
 * Wraps a single Int position code in a serializable data model.
 */
package com.cyvofen.platform.service.user.api

import common.base.model.annotation.SerializableModel

@SerializableModel
data class PositionCode(
    val positionCode: Int
)
