/*
 * Maps a flow of nullable UserInfo to nullable PersonalInfo by collecting the upstream through
 * CurrentPersonalInfoCollector, which passes nulls on as nulls.
 */
package com.cyvofen.platform.service.user

import com.cyvofen.platform.api.model.PersonalInfo
import app.user.db.entity.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CurrentPersonalInfoFlow(
    val flow: Flow<UserInfo?>
) : Flow<PersonalInfo?> {
    override suspend fun collect(collector: FlowCollector<PersonalInfo?>) {
        flow.collect(
            CurrentPersonalInfoCollector(collector, this@CurrentPersonalInfoFlow)
        )
    }
}
