package app.home.init;

import android.app.Application;

import app.launch.LaunchTask;

import f1.o.a0.b.q2.l.g2.c;

public final class HomeModuleInitializer implements LaunchTask {
    @Override
    public void privateAgree() {
    }

    @Override
    public int priority() {
        // The largest int, so no other task can report a higher priority.
        return Integer.MAX_VALUE;
    }

    @Override
    public void initialize(Application application) {
    }

    @Override
    public void configure() {
        // Registration happens only here; the other hooks do nothing.
        c.J0(HomeModule.homeModule);
    }

    @Override
    public void launchDone() {
    }
}
