package com.cyvofen.platform.api.model

/**
 * 登录用户信息
 * @param uniqueId 每个用户的唯一标识
 * @param accountType 用户账号来源，目前来源于微信，QQ，手机号
 * @param name 用户昵称
 * @param avatar 头像url
 */
data class User(val uniqueId: Long,
                val accountType: LoginType,
                val name: String,
                val avatar: String,
                val userType: UserType)
