package com.cyvofen.platform.service.user.db

/**
 * The user's identity (1 student, 2 parent) and grade; embedded in basic_user_info as its role and
 * grade columns.
 */
data class Role(
    val role: Int,
    val grade: Int
)
