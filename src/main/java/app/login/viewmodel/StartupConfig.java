package app.login.viewmodel;

import org.koin.dsl.ModuleKt;
import org.koin.core.module.Module;

import unnamed.AppModules;

public abstract class StartupConfig {

    /**
     * Both configs share the same two false flags; they differ only in which module they wrap.
     */
    public static final Module primaryConfig =
            ModuleKt.module(false, false, AppModules.loginModule);

    public static final Module secondaryConfig =
            ModuleKt.module(false, false, AppModules.gradeModule);
}
