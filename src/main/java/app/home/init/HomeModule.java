/*
 * Builds one Koin Module from AppModules.homeModule, once, when the class is initialized.
 */
package app.home.init;

import org.koin.dsl.ModuleKt;
import org.koin.core.module.Module;

import unnamed.AppModules;


public abstract class HomeModule {

    public static final Module homeModule;

    static {
        homeModule = ModuleKt.module(false, false, AppModules.homeModule);
    }
}
