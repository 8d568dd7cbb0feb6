package app.login.viewmodel;

import org.koin.core.context.GlobalContextExtKt;
import java.util.Arrays;

import android.app.Application;

import app.launch.LaunchTask;

public final class LoginIniter implements LaunchTask {

    @Override
    public void privateAgree() {
        // do nothing
    }

    @Override
    public void configure() {
        // Loads the login and grade modules in a single call, login first.
        GlobalContextExtKt.loadKoinModules(Arrays.asList(LoginModules.loginModule, LoginModules.gradeModule));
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
