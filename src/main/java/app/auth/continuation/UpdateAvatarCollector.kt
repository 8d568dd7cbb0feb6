/*
 * Uploads an avatar part through the repository's avatar api, suspending until the first string it
 * emits, then cancelling the rest of that flow.
 */
package app.auth.continuation

import com.cyvofen.platform.service.user.UserRepository
import kotlinx.coroutines.flow.first
import okhttp3.MultipartBody

internal class UpdateAvatarCollector(
    private val repository: UserRepository
) {
    suspend fun collect(body: MultipartBody.Part) : String {
        return repository.avatarApi.uploadAvatar(body).first()
    }
}
