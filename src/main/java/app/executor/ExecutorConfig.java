/*
 * Exposes one Koin module, built from the executor declarations, as a static field.
 */
package app.executor;

import org.koin.dsl.ModuleKt;
import org.koin.core.module.Module;

import unnamed.AppModules;

public abstract class ExecutorConfig {
    public static final Module config = ModuleKt.module(false, false, AppModules.executorModule);
}
