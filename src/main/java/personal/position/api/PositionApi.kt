/*
 * Retrofit service with a suspending GET that puts the timestamp into the URL path and wraps the
 * position list in ApiResponse.
 */
package personal.position.api

import app.net.call.adapter.ApiResponse
import com.cyvofen.magicacademy.personal.api.Position
import retrofit2.http.GET
import retrofit2.http.Path

interface PositionApi {
    @GET("api/unified_user_service/get_position_list/{timestamp}")
    suspend fun getPositionList(
        @Path("timestamp") timestamp: Long
    ): ApiResponse<List<Position>>
}
