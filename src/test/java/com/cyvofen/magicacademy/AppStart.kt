package com.cyvofen.magicacademy

import app.launch.Launcher
import org.koin.core.context.stopKoin

/**
 * Robolectric builds a new MagicApp for every test, but Launcher's flags and Koin's global context are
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
    }
}
