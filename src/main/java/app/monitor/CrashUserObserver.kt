/*
 * Feeds the logged-in user flow into a UserIdReporter; CrashUserObserver exposes that as a suspend
 * (CoroutineScope) -> Unit.
 */
package app.monitor

import app.bootstrap.log.Logger
import com.cyvofen.platform.base.monitor.CrashIniter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

/**
 * 监控用户信息，并交给 crash 平台
 */
suspend fun observeCrashUser() {
    // An upstream error is logged with its stack and then ends the flow normally, so collection
    // stops instead of throwing.
    CrashIniter.userManager.loggedInUser
            .catch { e -> Logger.errorWithStack("CrashIniter", "", e) }
            .collect(UserIdReporter())
}

/**
 * Started at privacy agreement (AnalyticsIniter) to run [observeCrashUser].
 */
class CrashUserObserver : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; collection runs in the caller's coroutine and suspends until
     * the flow completes.
     */
    override suspend fun invoke(scope: CoroutineScope) = observeCrashUser()
}
