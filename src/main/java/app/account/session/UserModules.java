package app.account.session;

import org.koin.dsl.ModuleKt;
import org.koin.core.module.Module;

import unnamed.AppModules;

/**
 * Four Koin modules built with the same arguments, differing only in the module each one wraps.
 */
public abstract class UserModules {
    public static final Module userRepositoryModule = ModuleKt.module(false, false, AppModules.userRepositoryModule);
    public static final Module userModule = ModuleKt.module(false, false, AppModules.userModule);
    public static final Module avatarModule = ModuleKt.module(false, false, AppModules.avatarModule);
    public static final Module courseModule = ModuleKt.module(false, false, AppModules.courseModule);
}
