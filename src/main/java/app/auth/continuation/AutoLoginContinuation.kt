package app.auth.continuation

import com.cyvofen.platform.service.user.AuthServiceImpl
import f1.o.a0.b.q2.l.g2.c
import kotlinx.coroutines.flow.FlowCollector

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
        val subscription = c.X(loginState)

        // The emitted value is the result of the call above, not the login-state flow itself.
        collector.emit(subscription)
    }

}
