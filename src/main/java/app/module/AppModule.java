/*
 * A launch task whose only work is in configure, where it registers the app's Koin modules with
 * the global Koin context. initialize, privateAgree and launchDone do nothing. priority reports
 * Integer.MAX_VALUE.
 */
package app.module;

import org.koin.core.context.GlobalContextExtKt;
import java.util.Arrays;

import android.app.Application;

import app.account.session.UserModules;
import app.auth.module.StatsModule;
import app.config.NavigationModule;
import app.domain.ServiceConfig;
import app.launch.LaunchTask;
import app.stats.api.module.StatsApiModule;


public final class AppModule implements LaunchTask {
    @Override
    public void initialize(Application application) {
    }

    @Override
    public void configure() {
        // Loads these eight modules in a single call into the global Koin context, which must
        // already be started.
        GlobalContextExtKt.loadKoinModules(Arrays.asList(StatsApiModule.module,
                UserModules.userRepositoryModule,
                UserModules.userModule,
                UserModules.avatarModule,
                ServiceConfig.config,
                UserModules.courseModule,
                StatsModule.module,
                NavigationModule.module));
    }

    @Override
    public void privateAgree() {
    }

    @Override
    public void launchDone() {
    }

    @Override
    public int priority() {
        return Integer.MAX_VALUE;
    }
}
