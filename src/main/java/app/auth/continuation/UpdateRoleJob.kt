/*
 * Builds a role-update request from the role id and type and hands it, with the repository and
 * user id, to UpdateRoleFlow, which is run on the IO dispatcher.
 */
package app.auth.continuation

import com.cyvofen.platform.service.user.UpdateRoleFlow
import com.cyvofen.platform.service.user.UserManagerImpl
import com.cyvofen.platform.service.user.api.RoleInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

internal class UpdateRoleJob(
    private val userId: Long,
    private val manager: UserManagerImpl,
    private val roleId: Int,
    private val roleType: Int,
) {

    operator fun invoke(): Flow<Any> {
        val updateRoleCall = manager.userRepository.api.updateRole(RoleInfo(roleId, roleType), System.currentTimeMillis())
        // roleType is passed on as roleLevel; both names carry the same value.
        return UpdateRoleFlow(upstream = updateRoleCall,
            repository = manager.userRepository,
            userId = userId,
            roleId = roleId,
            roleLevel = roleType
        ).flowOn(Dispatchers.IO)
    }


}
