/*
 * Unchecked exception with no message; only its type distinguishes it.
 */
package com.cyvofen.platform.base.retrofit.respadapter

class FormatError: RuntimeException()
