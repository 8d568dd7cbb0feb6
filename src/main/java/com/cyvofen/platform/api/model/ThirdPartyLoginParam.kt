package com.cyvofen.platform.api.model

import e1.g.b.g.a

/**
 * All six fields are non-null Strings, so absent values cannot be passed as null.
 */
@a
data class ThirdPartyLoginParam(val provider: String,
                                val nickName: String,
                                val imageUrl: String,
                                val gender: String,
                                val unionId: String,
                                val openId: String)
