/*
 * Converts each non-null BasicUserInfo into the public User model and forwards it, one User per
 * upstream value.
 */
package com.cyvofen.platform.service.user

import com.cyvofen.platform.api.model.LoginType
import com.cyvofen.platform.api.model.User
import com.cyvofen.platform.api.model.UserType
import app.user.db.entity.BasicUserInfo
import kotlinx.coroutines.flow.FlowCollector

internal class LoggedInUserCollector(
    private val collector: FlowCollector<User>,
    private val flow: LoggedInUserFlow
) : FlowCollector<BasicUserInfo> {
    override suspend fun emit(value: BasicUserInfo) {
        // uniqueId, name and avatar pass through as they are, while the raw accountType and
        // userType go through LoginType.of and UserType.of.
        val user = User(
            uniqueId = value.uniqueId,
            accountType = LoginType.of(value.accountType),
            name = value.name,
            avatar = value.avatar,
            userType = UserType.of(value.userType)
        )

        collector.emit(user)
    }
}
