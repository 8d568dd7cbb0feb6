/*
 * Wraps a single Long birthday value in a serializable data model.
 */
package com.cyvofen.platform.service.user.api

import common.base.model.annotation.SerializableModel

@SerializableModel
data class Birthday(
    val birthday: Long
)
