/*
 * Exposes a nullable BasicUserInfo flow as login flags; every upstream value yields a flag, so
 * equal flags can repeat.
 */
package com.cyvofen.platform.service.user

import app.user.db.entity.BasicUserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HasUserLoginFlow(
    val flow: Flow<BasicUserInfo?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(HasUserLoginCollector(collector, this@HasUserLoginFlow))
    }
}
