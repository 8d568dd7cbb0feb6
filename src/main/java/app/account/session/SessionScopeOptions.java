package app.account.session;

import org.koin.dsl.ModuleKt;
import org.koin.core.module.Module;

import unnamed.AppModules;

/**
 * Four option sets built with the same arguments, differing only in the module each one wraps.
 */
public abstract class SessionScopeOptions {
    public static final Module optionsPrimary = ModuleKt.module(false, false, AppModules.userRepositoryModule);
    public static final Module optionsSecondary = ModuleKt.module(false, false, AppModules.userModule);
    public static final Module optionsTertiary = ModuleKt.module(false, false, AppModules.avatarModule);
    public static final Module optionsQuaternary = ModuleKt.module(false, false, AppModules.courseModule);
}
