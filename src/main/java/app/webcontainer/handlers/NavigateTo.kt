package app.webcontainer.handlers

import app.bootstrap.log.Logger
import com.cyvofen.platform.service.webcontainer.BczWebFragment
import kotlinx.coroutines.flow.catch

/**
 * Resolves [navParam] through the fragment's navigator; failures are only logged.
 */
suspend fun BczWebFragment.SystemJSI.navigateTo(navParam: String?) {
    // A null parameter is a silent no-op.
    if (navParam == null) {
        return
    }
    fragment.navigatorLazy.value.run {
        // Errors are logged and end the flow; URLs emitted before the error still reach
        // resultEmitter.
        navTo(navParam, fragment).catch { cause ->
            Logger.error("bczfragment", "", cause)
        }.collect(resultEmitter)
    }
}
