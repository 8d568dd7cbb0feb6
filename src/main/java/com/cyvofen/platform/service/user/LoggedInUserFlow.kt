/*
 * Presents a non-null BasicUserInfo flow as a Flow<User>, handing every conversion to
 * LoggedInUserCollector; nulls have to be handled before it, as UserManagerImpl does.
 */
package com.cyvofen.platform.service.user

import com.cyvofen.platform.api.model.User
import app.user.db.entity.BasicUserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoggedInUserFlow(
    val flow: Flow<BasicUserInfo>
) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
        flow.collect(LoggedInUserCollector(collector, this@LoggedInUserFlow))
    }
}
