/*
 * Wraps the result-triple flow so collectors receive NavToResult JSON strings, with a fresh
 * NavToJsonCollector converting for each collection.
 */
package com.cyvofen.platform.service.webcontainer.nav

import android.content.Intent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NavToJsonFlow(
    private val upstream: Flow<Triple<Int, Int, Intent?>>,
    private val navigator: Navigator
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(NavToJsonCollector(collector, navigator))
    }
}
