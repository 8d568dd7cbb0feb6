/*
 * Top-level constants, emitted on the JVM as class AuthServiceKt: login type codes 0 to 2 and
 * scope key strings.
 */
@file:JvmName("AuthServiceKt")

package com.cyvofen.platform.api

/**
 * 手机登录号码
 */
const val TYPE_PHONE = 0

/**
 * 微信登录
 */
const val TYPE_WECHAT = 1

/**
 * QQ登录
 */
const val TYPE_QQ = 2

const val SCOPE_LOGGED_IN = "scope_logged_in"
const val SCOPE_LOGGED_IN_NAME = "scope_logged_in_name"
const val SCOPE_LOGGED_TOKEN = "scope_logged_token"
const val SCOPE_LOGGED_USER_ID = "scope_logged_user_id"
