/*
 * Gender with integer codes, decoded by a lenient lookup.
 */
package com.cyvofen.platform.api.model

enum class Gender(val type: Int) {
    UNKNOWN(3),
    MALE(1),
    FEMALE(2);

    companion object {
        /**
         * Codes 1 and 2 map directly, and any other code, including 3 or 0, gives UNKNOWN, so
         * of(g.type) returns g.
         */
        fun of(type: Int): Gender {
            return when (type) {
                1 -> MALE
                2 -> FEMALE
                else -> UNKNOWN
            }
        }
    }
}
