/*
 * Declares a stats queue: events are enqueued by group and name with string params, then sent,
 * flushed or cleared.
 */
package com.cyvofen.platform.api.stats

import kotlinx.coroutines.flow.Flow

interface StatsService {

    fun enqueue(group: String, event: String, params: Map<String, String> = emptyMap())

    fun send(result: ((Result<*>) -> Unit )? = null)

    fun clear()

    fun reset()

    fun flush()

    fun flushForResult(clear: Boolean = false) : Flow<Result<Any>>
}
