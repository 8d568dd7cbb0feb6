package app.auth.continuation

import com.cyvofen.platform.service.user.AuthServiceImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Auto-login step: awaits a value from the user repository's login-state flow
 * and emits it.
 */
class AutoLoginContinuation(
    private val authService: AuthServiceImpl
) {
    suspend fun run(collector: FlowCollector<Any?>) {
        val userRepository = authService.userRepository
        val loginState = userRepository.observeLoginState()
        val firstState = loginState.first()

        // The emitted value is the result of the call above, not the login-state flow itself.
        collector.emit(firstState)
    }

}
