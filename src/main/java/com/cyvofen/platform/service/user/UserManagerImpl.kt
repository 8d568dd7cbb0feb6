/*
 * Implements UserManager over UserRepository. Read properties convert repository rows into public
 * models through this package's wrapper flows, while refresh and each update start from
 * AppUtils.componentFlow(this) and switch to the matching repository or job flow for every value
 * it emits. Property getters build a new flow on each access.
 */
package com.cyvofen.platform.service.user

import android.net.Uri
import app.auth.continuation.PersonalInfoFlow
import app.auth.continuation.UpdateAvatarJob
import app.auth.continuation.UpdateBirthDayJob
import app.auth.continuation.UpdateNickNameJob
import app.auth.continuation.UpdatePositionJob
import app.auth.continuation.UpdateRoleJob
import app.auth.continuation.UpdateSexJob
import com.cyvofen.platform.api.UserManager
import com.cyvofen.platform.api.model.Gender
import com.cyvofen.platform.api.model.PersonalInfo
import com.cyvofen.platform.api.model.User
import common.app.flow.util.AppUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import org.koin.core.component.KoinComponent

class UserManagerImpl(
    val userRepository: UserRepository,
) : UserManager, KoinComponent {

    override val loggedInUser: Flow<User?>
        get() {
            // flatMapLatest cancels the previous inner flow when a new login row arrives; a null
            // row yields a single null, a present row a single mapped User.
            return userRepository.loggedInUser.flatMapLatest { loginUserInfo ->
                if (loginUserInfo == null) {
                    flowOf(null)
                } else {
                    LoggedInUserFlow(flowOf(loginUserInfo))
                }
            }
        }

    override fun hasUserLogin(): Flow<Boolean> {
        return HasUserLoginFlow(userRepository.loggedInUser)
    }

    override val currentPersonalInfo: Flow<PersonalInfo?>
        get() = CurrentPersonalInfoFlow(
            AppUtils.componentFlow(this).flatMapLatest {
                // The value emitted by componentFlow is handed to PersonalInfoFlow along with this
                // manager; a newer value cancels the earlier inner flow.
                PersonalInfoFlow(it, this).run()
            }
        )

    override fun refreshUserInfo(): Flow<Any> = AppUtils.componentFlow(this).flatMapLatest {
        userRepository.refreshUserInfo()
    }

    /**
     * Same shape as every update below: if componentFlow emits again, the job flow started for the
     * earlier value is cancelled and a new job is invoked.
     */
    override fun updateNickName(nickName: String): Flow<Any> = AppUtils.componentFlow(this).flatMapLatest {
        UpdateNickNameJob(it, this, nickName)()
    }

    override fun updateAvatar(uri: Uri): Flow<String> = AppUtils.componentFlow(this).flatMapLatest {
        UpdateAvatarJob(it, this, uri)()
    }

    override fun updateBirthDay(birthday: Long): Flow<Any> = AppUtils.componentFlow(this).flatMapLatest {
        UpdateBirthDayJob(it, this, birthday)()
    }

    override fun updateSex(gender: Gender): Flow<Any> = AppUtils.componentFlow(this).flatMapLatest {
        UpdateSexJob(it, this, gender)()
    }

    override fun updatePosition(positionCode: Int, positionName: String): Flow<Any> = AppUtils.componentFlow(this).flatMapLatest {
        UpdatePositionJob(it, this, positionCode, positionName)()
    }

    override fun updateRole(role: Int, grade: Int): Flow<Any> = AppUtils.componentFlow(this).flatMapLatest {
        UpdateRoleJob(it, this, role, grade)()
    }
}
