/*
 * Sends a gender change to the profile api and, after each response, stores the same gender type
 * locally for the user, on the IO dispatcher.
 */
package app.auth.continuation

import com.cyvofen.platform.api.model.Gender
import com.cyvofen.platform.service.user.UserManagerImpl
import com.cyvofen.platform.service.user.api.GenderId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

internal class UpdateSexJob(
    private val userId: Long,
    private val manager: UserManagerImpl,
    private val gender: Gender,
) {

    operator fun invoke(): Flow<Any> {
        val repository = manager.userRepository
        // gender.type is read once, so the api request and the local write use the same value.
        val type = gender.type
        return repository.profileApi.updateGender(GenderId(type), System.currentTimeMillis())
            .onEach { UpdateSexContinuation(repository, userId, type).updateSex() }
            .flowOn(Dispatchers.IO)
    }
}
