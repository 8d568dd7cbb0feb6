/*
 * Retrofit service that uploads one multipart file part and delivers the response as a
 * Flow<String>.
 */
package app.user.remote

import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AvatarApi {
    @POST("avatar/magic/upload")
    @Multipart
    fun uploadAvatar(@Part file: MultipartBody.Part): Flow<String>
}
