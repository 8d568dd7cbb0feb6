package app.auth.continuation

import com.cyvofen.platform.service.user.UserRepository
import h1.v0

internal class UpdateAvatarCollector(
    private val repository: UserRepository
) {
    /**
     * Suspends until the upload returns the new avatar url, which is then written locally.
     */
    suspend fun collect(body: v0) : String {
        return repository.avatarApi.uploadAvatar(body)
    }
}
