package app.config;

import org.koin.dsl.ModuleKt;
import org.koin.core.module.Module;



import unnamed.AppModules;

/**
 * Built once when the class loads, from AppModules.navigationModule, and shared by every reader of
 * store.
 */
public abstract class SharedConfig {

    public static final Module store = ModuleKt.module(false, false, AppModules.navigationModule);

}
