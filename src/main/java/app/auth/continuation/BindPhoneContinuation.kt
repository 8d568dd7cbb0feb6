package app.auth.continuation

import com.cyvofen.platform.service.user.AuthServiceImpl
import com.cyvofen.platform.service.user.BindPhoneFlow
import com.cyvofen.platform.service.user.api.SmsParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Binds a phone number: sends the phone and code to the API and maps the
 * response through [BindPhoneFlow] on the IO dispatcher.
 */
class BindPhoneContinuation(
    private val currentTime: Long,
    private val authService: AuthServiceImpl,
    private val phone: String,
    private val code: String
) {

    fun run(): Flow<Boolean> {
        val userRepository = authService.authRepository

        val api = userRepository.api
        val sms = SmsParam(this.phone, this.code)
        // This request timestamp is taken now, separately from currentTime, which goes to
        // BindPhoneFlow.
        val sendSms = api.bindPhone(sms, System.currentTimeMillis())

        val a = BindPhoneFlow(sendSms, userRepository, currentTime, phone)
        // flowOn moves upstream work onto the IO dispatcher and leaves the collector's context
        // unchanged.
        return a.flowOn(Dispatchers.IO)
    }

}
