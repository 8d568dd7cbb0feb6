/*
 * Turns any upstream flow into a Flow<Boolean> that stores phone for userId once per upstream
 * value; BindPhoneCollector reads these public fields.
 */
package com.cyvofen.platform.service.user

import app.auth.continuation.AuthRepository
import app.user.db.entity.BasicUserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BindPhoneFlow(
    val flow: Flow<Any>, val repository: AuthRepository, val userId: Long, val phone: String
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(BindPhoneCollector(collector, this))
    }
}
