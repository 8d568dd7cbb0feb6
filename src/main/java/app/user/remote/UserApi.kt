/*
 * Retrofit service for the unified user service's account calls: sending an SMS code, trial login,
 * phone and third-party login, role update, phone binding and fetching user info. Every endpoint
 * takes a caller-supplied timestamp as its last path segment, and every result arrives as a Flow.
 * Calls typed Flow<Any> give callers no typed body, so only whether they succeed or fail matters.
 */
package app.user.remote

import com.cyvofen.platform.service.user.api.LoginFreeResp
import com.cyvofen.platform.service.user.api.LoginPhoneParam
import com.cyvofen.platform.service.user.api.LoginResp
import com.cyvofen.platform.service.user.api.RoleInfo
import com.cyvofen.platform.service.user.api.SmsParam
import com.cyvofen.platform.service.user.api.ThirdPartyLoginRequest
import com.cyvofen.platform.service.user.api.UserInfoRsp
import com.cyvofen.platform.service.user.api.VerifyParam
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface UserApi {

    /**
     * The caller supplies the timestamp, and this interface neither generates nor checks it.
     */
    @POST("api/unified_user_service/send_sms_verify_code/{timestamp}")
    fun sendSmsVerifyCode(@Body verify: VerifyParam, @Path("timestamp") timestamp: Long): Flow<Any>

    /**
     * This is a GET without a body, so the timestamp is the only argument this method sends.
     */
    @GET("api/unified_user_service/have_a_try/{timestamp}")
    fun haveATry(@Path("timestamp") timestamp: Long): Flow<LoginFreeResp>

    /**
     * Phone login and third-party login both return LoginResp, so callers can handle their results
     * in the same way.
     */
    @POST("api/unified_user_service/login_with_phone/{timestamp}")
    fun loginWithPhone(@Body param: LoginPhoneParam, @Path("timestamp") timestamp: Long): Flow<LoginResp>

    @POST("api/unified_user_service/third_party_login/{timestamp}")
    fun thirdPartyLogin(@Body request: ThirdPartyLoginRequest, @Path("timestamp") timestamp: Long): Flow<LoginResp>

    @POST("api/unified_user_service/update_role/{timestamp}")
    fun updateRole(@Body roleInfo: RoleInfo, @Path("timestamp") timestamp: Long): Flow<Any>

    @POST("api/unified_user_service/bind_phone/{timestamp}")
    fun bindPhone(@Body param: SmsParam, @Path("timestamp") timestamp: Long): Flow<Any>

    @GET("api/unified_user_service/get_user_info/{timestamp}")
    fun getUserInfo(@Path("timestamp") timestamp: Long): Flow<UserInfoRsp>
}
