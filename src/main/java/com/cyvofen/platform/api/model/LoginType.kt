/*
 * Account source with integer codes, decoded leniently.
 */
package com.cyvofen.platform.api.model

enum class LoginType(val type: Int) {
    NONE(-1),
    WECHAT(4),
    QQ(5),
    PHONE(6);

    companion object {
        /**
         * Codes 4, 5 and 6 map to their constants, while -1 and any other value, such as 0, fall
         * to NONE.
         */
        fun of(type: Int): LoginType {
            return when (type) {
                4 -> WECHAT
                5 -> QQ
                6 -> PHONE
                else -> NONE
            }
        }
    }
}
