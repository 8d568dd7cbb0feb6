/*
 * Emits one Boolean per upstream BasicUserInfo: true when it is present, false when it is null.
 */
package com.cyvofen.platform.service.user

import app.user.db.entity.BasicUserInfo
import kotlinx.coroutines.flow.FlowCollector

internal class HasUserLoginCollector(
    private val collector: FlowCollector<Boolean>,
    private val flow: HasUserLoginFlow
) : FlowCollector<BasicUserInfo?> {
    override suspend fun emit(value: BasicUserInfo?) {
        collector.emit(value != null)
    }
}
