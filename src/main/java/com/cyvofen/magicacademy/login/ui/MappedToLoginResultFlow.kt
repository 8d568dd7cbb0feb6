/*
 * Wraps a LoginResult flow so each upstream emission becomes LoginResult(false, vm.autoLogin),
 * ignoring the received value; emission count and upstream errors pass through.
 */
package com.cyvofen.magicacademy.login.ui

import com.cyvofen.platform.api.LoginResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedToLoginResultFlow(private val upstream: Flow<LoginResult>, private val vm: AccountVM) : Flow<LoginResult> {
    override suspend fun collect(collector: FlowCollector<LoginResult>) {
        upstream.collect { collector.emit(LoginResult(false, vm.autoLogin)) }
    }
}
