/*
 * Sends a position code to the profile api and, after each response, stores the position name, not
 * the code, locally for the user.
 */
package app.auth.continuation

import com.cyvofen.platform.service.user.UserManagerImpl
import com.cyvofen.platform.service.user.api.PositionCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

internal class UpdatePositionJob(
    private val userId: Long,
    private val manager: UserManagerImpl,
    private val positionCode: Int,
    private val positionName: String,
) {

    operator fun invoke(): Flow<Any> {
        val repository = manager.userRepository
        // The timestamp is read when invoke() builds the flow, so a flow collected later still
        // uses that earlier value.
        return repository.profileApi.updatePosition(PositionCode(positionCode), System.currentTimeMillis())
            .onEach { UpdatePositionContinuation(repository, userId, positionName).updatePosition() }
            .flowOn(Dispatchers.IO)
    }
}
