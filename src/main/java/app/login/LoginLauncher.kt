package app.login

import android.app.Activity
import android.content.Intent

/**
 * The entry points LoginActivity calls, until the QQ and WeChat sign-in (LoginLauncher.java, not yet
 * in the build) comes in: no sign-in starts here, the callback gets an error without a message.
 */
object LoginLauncher {
    @JvmStatic
    fun doLogin(type: String, activity: Activity, callback: LoginCallback?) {
        callback?.onError(UnsupportedOperationException())
    }

    @JvmStatic
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
