/*
 * Completion callbacks that log a throwable, with one shared instance per kind in the companion
 * object.
 */
package unnamed

import app.bootstrap.log.Logger
import app.stats.StatsReporter
import kotlin.jvm.internal.Lambda

class LogCompletionCallback(val kind: Int) : Lambda<Unit>(1), kotlin.jvm.functions.Function1<Throwable?, Unit> {

    companion object {
        @JvmField
        val COROUTINE_ERROR = LogCompletionCallback(0)
        @JvmField
        val ENQUEUE_COMPLETED = LogCompletionCallback(1)
        @JvmField
        val SEND_COMPLETED = LogCompletionCallback(2)
    }

    override fun invoke(throwable: Throwable?) {
        when (this.kind) {
            // Kind 0 requires a non-null throwable; a null one fails at !! before anything is
            // logged.
            0 -> Logger.error("core_ktx_coroutine", "", throwable!!)
            // For kinds 1 and 2 a null throwable is allowed, and the braces then contain the text
            // "null".
            1 -> Logger.info(StatsReporter.TAG, "enqueue completed: {${throwable?.message}}")
            2 -> Logger.info(StatsReporter.TAG, "send completed: {${throwable?.message}}")
            else -> throw NullPointerException()
        }
    }

}
