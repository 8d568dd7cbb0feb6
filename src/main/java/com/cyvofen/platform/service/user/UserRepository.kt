package com.cyvofen.platform.service.user

import app.user.db.entity.BasicUserInfo
import app.auth.store.UserInfoDao
import app.auth.store.UserInfoStatements
import app.user.remote.AvatarApi
import app.user.remote.UserApi
import app.user.remote.UserProfileApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.component.KoinComponent

class UserRepository(
    val api: UserApi,
    val basicUserDao: UserInfoDao,
    val userApi: UserProfileApi,
    val avatarApi: AvatarApi
) : KoinComponent {

    fun getLoggedInUser(): Flow<BasicUserInfo> {
        return basicUserDao.getLoggedInBasicUser()
    }

    // Null when Koin has no binding for it.
    fun getUserInfoDao() = getKoin().getOrNull<UserInfoStatements>()

    /**
     * The timestamp is read when updateUserInfo is called, not when the flow is collected. flowOn
     * moves the fetch and the DAO writes onto Dispatchers.IO.
     */
    fun updateUserInfo(userId: Long): Flow<Boolean> = UpdateUserInfoFlow(
        api.getUserInfo(System.currentTimeMillis()),
        this@UserRepository,
        userId
    ).flowOn(Dispatchers.IO)
}
