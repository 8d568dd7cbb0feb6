package app.auth.continuation

import com.cyvofen.platform.service.user.AuthServiceImpl

/**
 * Closes the auth service's scope, if any, and clears it.
 */
class LogoutCleanup(
    private val authService: AuthServiceImpl
) {
    fun run() {
        // With no scope, close is skipped, and nulling it afterwards stops a second close.
        authService.scope?.close()
        authService.scope = null
    }
}
