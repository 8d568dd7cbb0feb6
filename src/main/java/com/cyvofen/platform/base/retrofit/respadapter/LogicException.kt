/*
 * Unchecked exception with a caller-supplied message, differing from KickOut only in type.
 */
package com.cyvofen.platform.base.retrofit.respadapter

class LogicException(msg: String): RuntimeException(msg)
