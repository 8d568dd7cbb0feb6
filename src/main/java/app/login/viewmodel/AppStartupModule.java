package app.login.viewmodel;

import android.app.Application;

import app.launch.LaunchTask;
import f1.g.j;

public final class AppStartupModule implements LaunchTask {

    @Override
    public void privateAgree() {
        // do nothing
    }

    @Override
    public void configure() {
        // Hands both startup configs over in a single call, primary before secondary.
        f1.o.a0.b.q2.l.g2.c.I0(j.d(new j1.a.c.i.a[] { StartupConfig.primaryConfig, StartupConfig.secondaryConfig }));
    }

    @Override
    public int priority() {
        // Largest possible int, so no other launch task can report a higher priority.
        return Integer.MAX_VALUE;
    }

    @Override
    public void initialize(Application application) {
    }

    @Override
    public void launchDone() {
        // do nothing
    }
}
