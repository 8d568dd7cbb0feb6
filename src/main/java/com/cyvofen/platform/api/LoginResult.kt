/*
 * Value-compared pair of Boolean flags emitted by each loginBy* and loginFree call.
 */
package com.cyvofen.platform.api

data class LoginResult(val needPhone: Boolean, val needRole: Boolean)
