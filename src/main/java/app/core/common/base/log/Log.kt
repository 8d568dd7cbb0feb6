/*
 * Wrappers that send debug messages, and errors with their stack, to Logger.
 */
package app.core.common.base.log

import app.bootstrap.log.Logger

fun logd(tag: String?, message: String) = Logger.debug(tag, message)

fun logde(tag: String?, message: String, error: Throwable?) = Logger.errorWithStack(tag, message, error)
