package com.cyvofen.magicacademy

import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import app.launch.Launcher
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import stubs.server.StandInServer

/**
 * Robolectric builds a new MagicApp for every test, but Launcher's flags, Koin's global context and the
 * WorkManager that the start initializes (through androidx.startup's AppInitializer) are static and
 * survive between tests in one JVM: reset them so each test starts the program afresh.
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
        // ARouter keeps the first Application it was given and starts context-less navigations from it:
        // let the next MagicApp initialize it again
        for (type in listOf(ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter"))) {
            type.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        for ((type, name) in listOf(WorkManagerImpl::class.java to "sDelegatedInstance",
                WorkManagerImpl::class.java to "sDefaultInstance", AppInitializer::class.java to "sInstance")) {
            type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }
}

/**
 * The stand-in server for a test class (a ClassRule), with the app's domains pointed at it.
 */
class StandInServerRule : ExternalResource() {
    lateinit var server: StandInServer

    override fun before() {
        server = StandInServer(0).start()
        System.setProperty("app.domains", server.baseUrl().removeSuffix("/"))
    }

    override fun after() {
        server.stop()
        System.clearProperty("app.domains")
    }
}
