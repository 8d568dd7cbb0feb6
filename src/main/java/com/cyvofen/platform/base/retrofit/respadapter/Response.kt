/*
 * Serializable model holding a payload, a code defaulting to 0, and an empty default message.
 */
package com.cyvofen.platform.base.retrofit.respadapter

import common.base.model.annotation.SerializableModel

@SerializableModel
class Response(
    var data: Any,
    var code: Int = 0,
    var message: String = ""
)
