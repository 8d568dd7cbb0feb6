/*
 * Retrofit definition for reporting stats events as a POST with the timestamp in the path.
 */
package app.stats.api

import app.network.TokenPolicy
import app.net.call.adapter.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Tag

interface StatsApi {
    /**
     * JvmSuppressWildcards keeps the body type exactly Map<String, List<String>> for Retrofit, and
     * Tag attaches the TokenPolicy to the outgoing request.
     */
    @POST("api/system/magic/report_event/{timestamp}")
    suspend fun reportEvent(@Body hashEvents : @JvmSuppressWildcards Map<String, List<String>>, @Path(value = "timestamp") timestamp: Long, @Tag policy : TokenPolicy) : ApiResponse<Any>
}
