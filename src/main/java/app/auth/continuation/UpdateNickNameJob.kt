/*
 * Changes a user's nickname on the profile api, then mirrors it locally, all on the IO dispatcher.
 */
package app.auth.continuation

import com.cyvofen.platform.service.user.UserManagerImpl
import com.cyvofen.platform.service.user.api.NickName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

internal class UpdateNickNameJob(
    private val userId: Long,
    private val manager: UserManagerImpl,
    private val nickName: String,
) {

    operator fun invoke(): Flow<Any> {
        val repository = manager.userRepository
        return repository.profileApi.updateNickname(NickName(nickName), System.currentTimeMillis())
            .onEach { UpdateNickNameContinuation(repository, userId, nickName).updateNickName() }
            .flowOn(Dispatchers.IO)
    }
}
