/*
 * Serializable pair of cancel and confirm button texts, with an empty companion.
 */
package com.cyvofen.platform.base.dialog

import java.io.Serializable

/**
 * 取消与确认按钮的文字
 */
data class Config(val cancel: CharSequence, val ok: CharSequence) : Serializable {
    companion object
}
