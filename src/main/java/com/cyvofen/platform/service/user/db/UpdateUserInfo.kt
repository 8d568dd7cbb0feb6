package com.cyvofen.platform.service.user.db

/**
 * The part of a basic_user_info row that a refreshed profile rewrites: name and avatar of one user.
 */
data class UpdateUserInfo(
    val uniqueId: Long,
    val name: String,
    val avatar: String
)
