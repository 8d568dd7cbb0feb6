/*
 * Copies each server profile response into local storage and emits true once the writes for that
 * response have run. Nickname and avatar go to the basic user record first, then gender, birthday
 * and position go to the user info store.
 */
package com.cyvofen.platform.service.user

import app.auth.store.insertUserInfo
import app.auth.store.updateUserInfo
import com.cyvofen.platform.service.user.api.UserInfoRsp
import com.cyvofen.platform.service.user.db.UpdateUserInfo
import app.user.db.entity.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateUserInfoFlow(
    private val upstream: Flow<UserInfoRsp>,
    private val repository: UserRepository,
    private val userId: Long
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        upstream.collect {
            // A failure here ends the flow before the user info store is written.
            repository.basicUserDao.updateUserInfo(
                updateParam = UpdateUserInfo(
                    uniqueId = userId,
                    name = it.nickName,
                    avatar = it.avatar
                )
            )
            // When userInfoDao is null this insert is skipped and true is still emitted; a null
            // position is stored as "".
            repository.userInfoDao?.insertUserInfo(
                userInfo = UserInfo(
                    userId,
                    it.gender,
                    it.birthday,
                    it.position ?: ""
                )
            )
            collector.emit(true)
        }
    }
}
