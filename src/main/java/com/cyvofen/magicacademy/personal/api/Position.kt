package com.cyvofen.magicacademy.personal.api

import app.annotation.SerializableModel

/**
 * Serialized model; all three fields are required and none may be null.
 */
@SerializableModel
data class Position(val positionCode: Int, val name: String, val displayName: String)
