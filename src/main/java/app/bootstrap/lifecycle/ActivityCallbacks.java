/*
 * Lifecycle callbacks that track, in the owning ActivityTracker's startedCount, the number of
 * activities between onStart and onStop; every other event is ignored.
 */
package app.bootstrap.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    public final ActivityTracker owner;

    public ActivityCallbacks(ActivityTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // One increment per start, matched by one decrement per stop, so two started activities
        // with one stopped leave the count at 1.
        owner.startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        owner.startedCount--;
        // Reaching zero means the last started activity has stopped.
        if (0 == owner.startedCount) {
            System.currentTimeMillis();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
