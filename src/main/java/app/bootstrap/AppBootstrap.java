/*
 * Starts app-wide services from the static application field. It sets up the shared network queue
 * and appends the installed version code to BuildInfo.versionSuffix. It then creates the shared
 * ActivityTracker if none exists and registers its callbacks, so that started activities are
 * counted.
 */
package app.bootstrap;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.bootstrap.build.BuildInfo;
import app.bootstrap.lifecycle.ActivityTracker;
import app.bootstrap.net.NetworkQueue;

public class AppBootstrap {
    /**
     * Must be assigned before init is called, because every step of init reads it.
     */
    public static Application application;

    public void init() {
        NetworkQueue.initQueue(application);
        synchronized (BuildInfo.class) {
            PackageManager packageManager = application.getPackageManager();
            try {
                PackageInfo info = packageManager.getPackageInfo(application.getPackageName(), 0);
                // For example, with suffix "" and versionCode 42, the suffix becomes "42"; if the
                // lookup throws NameNotFoundException, the suffix is left unchanged.
                BuildInfo.versionSuffix = BuildInfo.versionSuffix + info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (ActivityTracker.instance == null) {
            synchronized (ActivityTracker.class) {
                if (ActivityTracker.instance == null) {
                    ActivityTracker.instance = new ActivityTracker();
                }
            }
        }
        application.registerActivityLifecycleCallbacks(ActivityTracker.instance.callbacks);
    }
}
