/*
 * Retrofit service with four profile update calls. Each call posts one wrapper value as its body
 * and puts the caller's timestamp in the last path segment. Each returns a Flow<Any>, so callers
 * get only success or failure back, never a typed result.
 */
package app.user.remote

import com.cyvofen.platform.service.user.api.Birthday
import com.cyvofen.platform.service.user.api.GenderId
import com.cyvofen.platform.service.user.api.NickName
import com.cyvofen.platform.service.user.api.PositionCode
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface UserProfileApi {

    @POST("api/unified_user_service/update_position/{timestamp}")
    fun updatePosition(@Body position: PositionCode, @Path("timestamp") timestamp: Long): Flow<Any>

    /**
     * The body parameter is named sex, but it is sent as a GenderId value.
     */
    @POST("api/unified_user_service/update_gender/{timestamp}")
    fun updateGender(@Body sex: GenderId, @Path("timestamp") timestamp: Long): Flow<Any>

    @POST("api/unified_user_service/update_birthday/{timestamp}")
    fun updateBirthday(@Body birthday: Birthday, @Path("timestamp") timestamp: Long): Flow<Any>

    @POST("api/unified_user_service/update_nickname/{timestamp}")
    fun updateNickname(@Body nick: NickName, @Path("timestamp") timestamp: Long): Flow<Any>
}
