/*
 * Launch task that registers the personal feature's Koin modules. All of its work happens in
 * configure; the other hooks are empty.
 */
package app.personal.init;

import org.koin.core.module.Module;
import org.koin.core.context.GlobalContextExtKt;
import java.util.Arrays;

import android.app.Application;

import app.launch.LaunchTask;



public final class PersonalInitializer implements LaunchTask {
    @Override // app.launch.LaunchTask
    public void configure() {
        // Adds both modules to the global Koin context, which must already be started when this
        // runs.
        GlobalContextExtKt.loadKoinModules(Arrays.asList(PersonalModules.personalModule, PersonalModules.personalDataModule));
    }

    @Override // app.launch.LaunchTask
    public int priority() {
        // Returns the largest possible int as this task's priority.
        return Integer.MAX_VALUE;
    }

    /**
     * The privacy consent, launch done and initialize hooks do nothing for this task.
     */
    @Override // app.launch.LaunchTask
    public void privateAgree() {
    }

    @Override // app.launch.LaunchTask
    public void launchDone() {
    }

    @Override // app.launch.LaunchTask
    public void initialize(Application application) {
    }
}
