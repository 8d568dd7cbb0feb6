/*
 * Sets up the app process: after platform setup it makes sure WorkManager is initialized, then
 * registers the module initializers with the shared Launcher and sorts them, then asks the
 * Launcher to initialize and configure. The Launcher.ready flag means a second pass through
 * onCreate in the same process registers no tasks again and only logs an error. initialize and
 * configure still run on every pass.
 */
package com.cyvofen.magicacademy

import android.util.Log
import androidx.work.WorkManagerInitializer
import app.bootstrap.log.Logger
import app.launch.Launcher
import app.di.AppInitializer
import app.home.init.HomeModuleInitializer
import app.login.viewmodel.LoginIniter
import app.personal.init.PersonalInitializer
import app.protocol.ProtocolIniter
import app.init.AnalyticsIniter
import app.module.AppModule
import com.cyvofen.platform.base.PlatformApp
import unnamed.MultiKeyComparator

class MagicApp : PlatformApp() {

    override fun onCreate() {
        super.onCreate()
        // WorkManager, as the manifest's startup provider sets it up; where that provider has run, this
        // returns its instance, and a host that starts no providers with the app gets it here
        androidx.startup.AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer::class.java)

        if (!Launcher.ready) {
            Launcher.ready = true
            Launcher.INSTANCE.addTask(HomeModuleInitializer())
            Launcher.INSTANCE.addTask(AnalyticsIniter())
            Launcher.INSTANCE.addTask(AppInitializer())
            Launcher.INSTANCE.addTask(PersonalInitializer())
            Launcher.INSTANCE.addTask(LoginIniter())
            Launcher.INSTANCE.addTask(ProtocolIniter())
            Launcher.INSTANCE.addTask(AppModule())
            Log.i("Launcher", "load IDependency success")
            Launcher.tasks.let {
                if (it.size > 1) {
                    // Launcher.tasks is sorted in place by MultiKeyComparator(0), so the addTask
                    // order above is not the final order; a list of zero or one task is left as
                    // is.
                    it.sortWith(MultiKeyComparator(0))
                }
            }
        } else {
            Logger.error("Launcher", "initLauncher duplicated")
        }
        Launcher.INSTANCE.initialize(this)
        Launcher.INSTANCE.configure()
    }
}
