package app.login.viewmodel;

import org.koin.dsl.ModuleKt;
import org.koin.core.module.Module;

import unnamed.AppModules;

public abstract class LoginModules {

    /**
     * Both modules share the same two false flags; they differ only in which module they wrap.
     */
    public static final Module loginModule =
            ModuleKt.module(false, false, AppModules.loginModule);

    public static final Module gradeModule =
            ModuleKt.module(false, false, AppModules.gradeModule);
}
