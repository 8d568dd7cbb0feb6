package app.auth.continuation

import com.cyvofen.platform.service.user.AuthServiceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Flow that runs [LogoutEmitter] for the auth repository on the IO dispatcher.
 */
class LogoutFlow(
    private val authService: AuthServiceImpl
) {
    fun run(): Flow<Boolean> {
        val authRepository = authService.authRepository

        val logoutEmitter = LogoutEmitter(authRepository)
        // Nothing runs until the flow is collected, and each collection clears the stored user
        // again. The transaction and the emit both run on IO.
        return flow { logoutEmitter.run(this) }.flowOn(Dispatchers.IO)
    }
}
