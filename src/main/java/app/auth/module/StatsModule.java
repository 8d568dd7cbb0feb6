package app.auth.module;

import org.koin.dsl.ModuleKt;
import org.koin.core.module.Module;


import unnamed.AppModules;

public abstract class StatsModule {

    /**
     * Built once at class load; it differs from StatsApiModule only in its source module.
     */
    public static final Module module = ModuleKt.module(false, false, AppModules.statsModule);
}
