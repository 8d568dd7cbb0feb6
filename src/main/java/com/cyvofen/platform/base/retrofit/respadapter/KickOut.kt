/*
 * Unchecked exception whose only content is the message passed in.
 */
package com.cyvofen.platform.base.retrofit.respadapter

class KickOut(msg: String): RuntimeException(msg)
