/*
 * Sends a birthday change to the profile api and, after each response it emits, stores the same
 * birthday locally for the user. Both the call and the local write run on the IO dispatcher, and
 * an api error or an empty response flow leaves local storage unchanged.
 */
package app.auth.continuation

import com.cyvofen.platform.service.user.UserManagerImpl
import com.cyvofen.platform.service.user.api.Birthday
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

internal class UpdateBirthDayJob(
    private val userId: Long,
    private val manager: UserManagerImpl,
    private val birthday: Long,
) {

    operator fun invoke(): Flow<Any> {
        val repository = manager.userRepository
        // The timestamp is taken when invoke() runs, not on collection.
        return repository.profileApi.updateBirthday(Birthday(birthday), System.currentTimeMillis())
            .onEach { UpdateBirthdayContinuation(repository, userId, birthday).updateBirthday() }
            .flowOn(Dispatchers.IO)
    }
}
