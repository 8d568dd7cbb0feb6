/*
 * For each request code, suspends until the navigator reports a result with that code, then emits
 * it.
 */
package com.cyvofen.platform.service.webcontainer.nav

import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

class NavToResultCollector(
    private val downstream: FlowCollector<Triple<Int, Int, Intent?>>,
    private val navigator: Navigator
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        val requestCode = value
        // resultFlow replays nothing, so only results after subscribing match; a null code never
        // matches.
        val resultTriple = navigator.resultFlow.filter { it.first == requestCode }.first()
        downstream.emit(resultTriple)
    }
}
