package app.auth.continuation

import com.cyvofen.platform.service.user.AuthServiceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Flow that runs [LogoutEmitter] for the auth repository on the IO dispatcher.
 */
class LoginCommitFlow(
    private val authService: AuthServiceImpl
) {
    fun run(): Flow<Boolean> {
        val userRepository = authService.authRepository

        val flowLeaf = LogoutEmitter(userRepository)
        // Nothing runs until the flow is collected, and each collection clears the stored user
        // again.
        val outer = flow { flowLeaf.run(this) }
        // The transaction and the emit both run on IO.
        return outer.flowOn(Dispatchers.IO)
    }
}
