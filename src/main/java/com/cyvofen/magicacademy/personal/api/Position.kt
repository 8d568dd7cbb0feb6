/*
 * Serializable value holding a position's numeric code, name and display name.
 */
package com.cyvofen.magicacademy.personal.api

import common.base.model.annotation.SerializableModel

@SerializableModel
data class Position(val positionCode: Int, val name: String, val displayName: String)
