package com.cyvofen.platform.service.user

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
            repository.basicUserDao.updateUserInfo(
                updateParam = UpdateUserInfo(
                    userId = userId,
                    nickName = it.nickName,
                    avatar = it.avatar
                )
            )
            // With no UserInfoStatements binding, only nickname and avatar are stored, but true is
            // still emitted. A null position is stored as "".
            repository.getUserInfoDao()?.insertUserInfo(
                userInfo = UserInfo(
                    userId = userId,
                    gender = it.gender,
                    birthday = it.birthday,
                    pos = it.position ?: ""
                )
            )
            // This runs once per response, after both writes. If a write throws, the exception
            // reaches the collector instead of a value.
            collector.emit(true)
        }
    }
}
