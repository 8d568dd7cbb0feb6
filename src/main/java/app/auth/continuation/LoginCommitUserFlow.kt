package app.auth.continuation

import com.cyvofen.platform.service.user.AuthServiceImpl
import app.bootstrap.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.qualifier.named

/**
 * Reads the logged-in user id from the service's scope and runs
 * [LoginConfirmContinuation] for it on the IO dispatcher.
 */
class LoginCommitUserFlow(
    private val authService: AuthServiceImpl
) {
    fun run(): Flow<Any?> {
        val authRepository = authService.authRepository
        val uidQualifier = named("scope_logged_user_id")
        val serviceScope = AppUtils.findScope(authService)
        // uid is read when run() is called, not on collection, and a missing scope or unset id
        // throws NullPointerException here.
        val uid = serviceScope
            ?.getOrNull(Long::class, uidQualifier, null)!!
            .toLong()

        val loginConfirm = LoginConfirmContinuation(authRepository, uid)
        // The emitter work runs on IO.
        return flow { loginConfirm.loginConfirm(this) }.flowOn(Dispatchers.IO)
    }
}
