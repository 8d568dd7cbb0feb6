/*
 * Inserts the URL-rewriting step into a NavToParam flow, giving each collection its own
 * NavToParamCollector that feeds the given collector.
 */
package com.cyvofen.platform.service.webcontainer.nav

import com.cyvofen.platform.service.webcontainer.contract.NavToParam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NavToParamFlow(private val upstream: Flow<NavToParam>) : Flow<NavToParam> {
    override suspend fun collect(collector: FlowCollector<NavToParam>) {
        upstream.collect(NavToParamCollector(collector))
    }
}
