/*
 * User kind with integer codes, decoded by a lenient lookup.
 */
package com.cyvofen.platform.api.model

enum class UserType(val type: Int) {
    UNKNOWN(-1),
    TRY_USER(1),
    NORMAL(2);

    companion object {
        /**
         * Codes 1 and 2 map directly, and anything else, such as 0 or -1, gives UNKNOWN.
         */
        fun of(type: Int): UserType {
            return when (type) {
                1 -> TRY_USER
                2 -> NORMAL
                else -> UNKNOWN
            }
        }
    }
}
