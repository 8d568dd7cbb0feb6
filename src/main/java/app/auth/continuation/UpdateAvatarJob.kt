/*
 * Builds a cold flow that turns a picked image uri into an upload body, uploads it, then writes
 * the returned avatar URL to local storage for one user before emitting it downstream. Nothing
 * runs until the flow is collected. The conversion, the upload and the local write all run on the
 * IO dispatcher.
 */
package app.auth.continuation

import android.net.Uri
import com.cyvofen.platform.service.user.UpdateAvatarBodyMapFlow
import com.cyvofen.platform.service.user.UpdateAvatarUriMapFlow
import com.cyvofen.platform.service.user.UserManagerImpl
import okhttp3.MultipartBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

internal class UpdateAvatarJob(
    private val userId: Long,
    private val manager: UserManagerImpl,
    private val uri: Uri,
) {

    operator fun invoke(): Flow<String> {
        return flowOf(uri)
            .toAvatarBody()
            .mapNewAvatarUrl()
            .storeNewAvatarUrl()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Maps the picked uri to the body sent to the avatar api
     */
    private fun Flow<Uri>.toAvatarBody(): Flow<MultipartBody.Part> =
        UpdateAvatarBodyMapFlow(UpdateAvatarUriMapFlow(this))

    /**
     * mapLatest would cancel an unfinished upload if a newer body arrived; flowOf emits a single
     * uri here, so only one upload runs.
     */
    private fun Flow<MultipartBody.Part>.mapNewAvatarUrl(): Flow<String> = mapLatest { body ->
        UpdateAvatarCollector(manager.userRepository).collect(body)
    }

    /**
     * Update local storage
     */
    private fun Flow<String>.storeNewAvatarUrl(): Flow<String> = onEach { url ->
        UpdateAvatarWriter(manager.userRepository, userId).write(url)
    }
}
