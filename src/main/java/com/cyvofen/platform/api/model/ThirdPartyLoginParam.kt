/*
 * Profile data from a third-party account, passed to the third-party login calls.
 */
package com.cyvofen.platform.api.model

import common.base.model.annotation.SerializableModel

/**
 * Annotated with SerializableModel, all six fields are non-null Strings, including gender, rather
 * than the Gender enum.
 */
@SerializableModel
data class ThirdPartyLoginParam(val provider: String,
                                val nickName: String,
                                val imageUrl: String,
                                val gender: String,
                                val unionId: String,
                                val openId: String)
