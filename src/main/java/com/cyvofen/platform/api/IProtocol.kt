/*
 * Contract with a callback-based Boolean check and a no-argument markRead action.
 */
package com.cyvofen.platform.api

interface IProtocol {
    fun check(result: ((Boolean) -> Unit))
    fun markRead()
}
