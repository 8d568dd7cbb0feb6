/*
 * Holds the Koin module built from AppModules.gsonModule, which AnalyticsIniter.configure loads.
 */
package app.init;

import org.koin.dsl.ModuleKt;
import org.koin.core.module.Module;

import unnamed.AppModules;

public abstract class GsonModule {

    public static final Module module = ModuleKt.module(false, false, AppModules.gsonModule);
}
