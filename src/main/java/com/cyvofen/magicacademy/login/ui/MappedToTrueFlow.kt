/*
 * Re-emits true for each upstream Boolean, whatever its value, so collectors learn only that and
 * when the upstream emitted.
 */
package com.cyvofen.magicacademy.login.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedToTrueFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { collector.emit(true) }
    }
}
