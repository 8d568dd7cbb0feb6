package app.stats.api.module;

import org.koin.dsl.ModuleKt;
import org.koin.core.module.Module;


import unnamed.AppModules;

public abstract class StatsApiModule {
    /**
     * Built once at class load; it differs from StatsModule only in its source module.
     */
    public static final Module module = ModuleKt.module(false, false, AppModules.systemModule);
}
