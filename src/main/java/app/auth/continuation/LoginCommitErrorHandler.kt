/*
 * Invoked as a suspend function; the throwable is logged with its stack under tag AuthServiceImpl,
 * then true is emitted.
 */
package app.auth.continuation

import app.bootstrap.log.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs the error and emits `true`.
 */
class LoginCommitErrorHandler (
    private val flow: FlowCollector<Any?>,
    private val throwable: Throwable
): suspend () -> Unit {
    override suspend fun invoke() {
        Logger.errorWithStack("AuthServiceImpl", "", throwable)
        flow.emit(true)
    }
}
