package app.personal.init;

import android.app.Application;

import app.launch.LaunchTask;

import f1.g.j;
import f1.k.b.h;
import f1.o.a0.b.q2.l.g2.c;

import j1.a.c.i.a;

/**
 * Launch task that registers the personal modules. It has no work on privacy agreement, launch
 * completion or initialization.
 */
public final class PersonalInitializer implements LaunchTask {
    @Override // app.launch.LaunchTask
    public void configure() {
        c.I0(j.d(new a[]{PersonalModules.personalModule, PersonalModules.personalDataModule}));
    }

    @Override // app.launch.LaunchTask
    public int priority() {
        // The largest int, so no task can report a higher priority value.
        return Integer.MAX_VALUE;
    }

    @Override // app.launch.LaunchTask
    public void privateAgree() {
    }

    @Override // app.launch.LaunchTask
    public void launchDone() {
    }

    @Override // app.launch.LaunchTask
    public void initialize(Application application) {
        h.e(application, "application");
    }
}
