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
    private val userId: Long,
    private val authService: AuthServiceImpl,
    private val phone: String,
    private val code: String
) {

    fun run(): Flow<Boolean> {
        val authRepository = authService.authRepository

        // The request timestamp is taken now; userId goes to BindPhoneFlow.
        val bindPhone = authRepository.api.bindPhone(SmsParam(this.phone, this.code), System.currentTimeMillis())

        // flowOn moves upstream work onto the IO dispatcher and leaves the collector's context
        // unchanged.
        return BindPhoneFlow(bindPhone, authRepository, userId, phone).flowOn(Dispatchers.IO)
    }

}
