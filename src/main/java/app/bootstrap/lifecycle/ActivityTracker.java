/*
 * Holds the started-activity count and the callbacks that update it; AppBootstrap creates the
 * shared instance and registers its callbacks.
 */
package app.bootstrap.lifecycle;

import android.app.Application;

public class ActivityTracker {

    public static ActivityTracker instance;
    public int startedCount = 0;
    public Application.ActivityLifecycleCallbacks callbacks;

    public ActivityTracker() {
        this.callbacks = new ActivityCallbacks(this);
    }

}
