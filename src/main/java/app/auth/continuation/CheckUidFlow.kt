package app.auth.continuation

import app.bootstrap.AppUtils
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.KoinComponent

/**
 * Emits the logged-in user id from the component's scope;
 * throws `RuntimeException("loginFirst")` when there is none.
 */
class CheckUidFlow(
    private val authService: KoinComponent
) {
    suspend fun run(collector: FlowCollector<Long>) {
        val named = org.koin.core.qualifier.named("scope_logged_user_id")
        val scope = AppUtils.findScope(authService)
        // A missing scope and an unset id both end in RuntimeException("loginFirst"), so nothing
        // is emitted before login.
        val uid = scope?.getOrNull(Long::class, named, null)
            ?: throw RuntimeException("loginFirst")
        collector.emit(uid)
    }
}
