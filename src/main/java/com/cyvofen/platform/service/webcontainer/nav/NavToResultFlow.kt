/*
 * Maps request codes to their result triples, with one NavToResultCollector per collection
 * awaiting each code in upstream order.
 */
package com.cyvofen.platform.service.webcontainer.nav

import android.content.Intent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NavToResultFlow(
    private val upstream: Flow<Int?>,
    private val navigator: Navigator
) : Flow<Triple<Int, Int, Intent?>> {
    override suspend fun collect(collector: FlowCollector<Triple<Int, Int, Intent?>>) {
        upstream.collect(NavToResultCollector(collector, navigator))
    }
}
