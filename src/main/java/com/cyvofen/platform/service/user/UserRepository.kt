package com.cyvofen.platform.service.user

import app.bootstrap.AppUtils
import app.common.scope.ext.loggedUserFlow
import app.user.db.entity.BasicUserInfo
import app.auth.store.UserInfoDao
import app.auth.store.UserInfoStatements
import app.user.remote.AvatarApi
import app.user.remote.UserApi
import app.user.remote.UserProfileApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.component.KoinComponent

class UserRepository(
    val api: UserApi,
    val basicUserDao: UserInfoDao,
    val profileApi: UserProfileApi,
    val avatarApi: AvatarApi
) : KoinComponent {

    val loggedInUser: Flow<BasicUserInfo?> get() {
        return basicUserDao.getLoggedInBasicUser()
    }

    // Null when Koin has no binding for it.
    val userInfoDao get() = AppUtils.findScope(this)?.getOrNull<UserInfoStatements>()

    /**
     * The timestamp is read when updateUserInfo is called, not when the flow is collected. flowOn
     * moves the fetch and the DAO writes onto Dispatchers.IO.
     */
    fun updateUserInfo(userId: Long): Flow<Boolean> = UpdateUserInfoFlow(
        api.getUserInfo(System.currentTimeMillis()),
        this@UserRepository,
        userId
    ).flowOn(Dispatchers.IO)

    /**
     * The stored logged-in user (loginStatus 1), or null.
     */
    suspend fun getBasicUserInfo(): BasicUserInfo? = loggedInUser.first()

    /**
     * The logged-in user's profile from the server into the local stores.
     */
    fun refreshUserInfo(): Flow<Boolean> = loggedUserFlow(this).flatMapConcat { updateUserInfo(it) }

    /**
     * Whether a logged-in user is stored now.
     */
    fun refreshUserStatus(): Flow<Boolean> = flow { emit(getBasicUserInfo() != null) }
}
