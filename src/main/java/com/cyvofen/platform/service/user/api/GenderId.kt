/*
 * Wraps a single Int gender identifier in a serializable data model.
 */
package com.cyvofen.platform.service.user.api

import common.base.model.annotation.SerializableModel

@SerializableModel
data class GenderId(
    val genderId: Int
)
