package com.cyvofen.magicacademy

import app.launch.Launcher
import com.alibaba.android.arouter.launcher.ARouter
import org.koin.core.context.stopKoin

/**
 * Robolectric builds a new MagicApp for every test, but Launcher's flags, Koin's global context and ARouter are
 * static and survive between tests in one JVM: reset them so each test starts the program afresh.
 */
object AppStart {
    fun reset() {
        stopKoin()
        Launcher.tasks.clear()
        Launcher.ready = false
        Launcher.initialized = false
        Launcher.configured = false
        Launcher.privacyAgreed = false
        Launcher.launchDoneFlag = false
        // ARouter keeps the application (and main-thread handler) it was first started with
        runCatching { ARouter.getInstance().destroy() }
    }
}
