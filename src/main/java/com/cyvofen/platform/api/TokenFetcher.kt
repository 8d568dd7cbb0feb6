package com.cyvofen.platform.api

/**
 * 定义获得accessToken的方式。
 */
internal interface TokenFetcher {
    /**
     * @return accessToken
     */
    fun getToken(): String
}
