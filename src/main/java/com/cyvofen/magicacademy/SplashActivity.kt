/*
 * Launch screen that will not go further until the user agreement is accepted. If the protocol
 * check passes, it goes straight to login; otherwise it opens the /protocol/protocol page for a
 * result with request code 1. On that page a RESULT_OK marks the protocol read and logs in, and
 * any other result closes the splash. Login runs in the lifecycle scope: first the splash login
 * step on the main thread, then the autoLogin flow, whose items go to NavigateHomeCollector and
 * whose errors go to SplashNavigateCoroutine.
 */
package com.cyvofen.magicacademy

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.coroutineScope
import app.bootstrap.log.Logger
import app.launch.Launcher
import app.splash.NavigateHomeCollector
import app.splash.SplashLoginCoroutine
import app.splash.SplashNavigateCoroutine
import base.ui.page.util.AppUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvofen.magictutor.splash.R
import com.cyvofen.platform.api.AuthService
import com.cyvofen.platform.api.IProtocol
import com.cyvofen.platform.base.PlatformActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class SplashActivity : PlatformActivity() {

    companion object {
        val TAG = SplashActivity::class.java.simpleName

    }

    private val protocol: IProtocol by inject()
    private val authService: AuthService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A launcher intent that arrives while the task already exists only closes this activity.
        if (!isTaskRoot) {
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action == Intent.ACTION_MAIN) {
                Logger.warn(TAG, "Launcher Activity is not the root. Finishing Launcher Activity instead of launching. $intent")
                finish()
                return
            }
        }
        AppUtils.cache(this).reset()

        protocol.check { flag: Boolean ->
            if (flag) {
                tryToLogin()
            } else {
                ARouter.getInstance().build("/protocol/protocol")
                    .withTransition(R.anim.alpha_fade_in, R.anim.alpha_fade_out)
                    .navigation(this@SplashActivity, 1)
            }
        }
    }

    private fun tryToLogin() {
        // Both paths that reach here, accepted earlier or just accepted on the protocol page, call
        // privateAgree before any login work starts.
        Launcher.INSTANCE.privateAgree()
        lifecycle.coroutineScope.launch {
            withContext(Dispatchers.Main) { SplashLoginCoroutine(this@SplashActivity)() }
            authService
                .autoLogin()
                .catch { SplashNavigateCoroutine(this@SplashActivity)(this, it) }
                .collect(NavigateHomeCollector(this@SplashActivity))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the protocol page opened in onCreate; results for other request codes
        // are left to the superclass.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                protocol.markRead()
                tryToLogin()
            } else {
                finish()
            }
        }
    }
}
