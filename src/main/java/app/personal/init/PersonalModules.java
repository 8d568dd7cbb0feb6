/*
 * Holds the two Koin modules for the personal feature, built from the definitions in AppModules.
 */
package app.personal.init;

import org.koin.dsl.ModuleKt;
import org.koin.core.module.Module;



import unnamed.AppModules;

public abstract class PersonalModules {
    /**
     * The two false arguments are passed to ModuleKt.module together with the definitions from
     * AppModules.
     */
    public static final Module personalModule = ModuleKt.module(false, false, AppModules.personalModule);
    public static final Module personalDataModule = ModuleKt.module(false, false, AppModules.personalDataModule);
}
