package com.cyvofen.platform.base.dialog

/**
 * Which dialog buttons are shown: none, a single negative or positive one, or both.
 */
enum class ButtonType {
    // 没有按钮
    NONE,

    // 仅单个负向按钮
    SINGLE_NEGATIVE,

    // 仅单个正向按钮
    SINGLE_POSITIVE,

    // 两个按钮
    DOUBLE
}
