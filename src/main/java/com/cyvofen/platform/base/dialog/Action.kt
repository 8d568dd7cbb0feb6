/*
 * Four constants whose ordinals, and values() order, follow declaration order.
 */
package com.cyvofen.platform.base.dialog

enum class Action {
    NONE,

    NORMAL,

    ALERT,

    WARNING
}
