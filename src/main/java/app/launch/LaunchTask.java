/*
 * Startup phases a task takes part in; Launcher calls each phase on every registered task.
 */
package app.launch;

import android.app.Application;

public interface LaunchTask {
    void initialize(Application application);

    void privateAgree();

    int priority();

    void configure();

    void launchDone();
}
