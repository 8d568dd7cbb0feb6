/*
 * A launch task whose only work is loading HomeModule into Koin's global context during configure;
 * the other callbacks do nothing and priority returns the largest int.
 */
package app.home.init;

import org.koin.core.context.GlobalContextExtKt;

import android.app.Application;

import app.launch.LaunchTask;


public final class HomeModuleInitializer implements LaunchTask {
    @Override
    public void privateAgree() {
    }

    @Override
    public int priority() {
        return Integer.MAX_VALUE;
    }

    @Override
    public void initialize(Application application) {
    }

    @Override
    public void configure() {
        GlobalContextExtKt.loadKoinModules(HomeModule.homeModule);
    }

    @Override
    public void launchDone() {
    }
}
