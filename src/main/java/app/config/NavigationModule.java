package app.config;

import org.koin.dsl.ModuleKt;
import org.koin.core.module.Module;



import unnamed.AppModules;

/**
 * Built once when the class loads, from AppModules.navigationModule, and shared by every reader of
 * module.
 */
public abstract class NavigationModule {

    public static final Module module = ModuleKt.module(false, false, AppModules.navigationModule);

}
