/*
 * Builds three Koin modules from the declarations in AppModules once, at class load.
 * AppInitializer.configure loads them in the order database, session, base services.
 */
package app.di;

import org.koin.dsl.ModuleKt;

import org.koin.core.module.Module;

import unnamed.AppModules;

public abstract class KoinModules {
  public static final Module databaseModule = ModuleKt.module(false, false, AppModules.databaseModule);
  public static final Module sessionModule = ModuleKt.module(false, false, AppModules.sessionModule);
  public static final Module baseServicesModule = ModuleKt.module(false, false, AppModules.baseServicesModule);

}
