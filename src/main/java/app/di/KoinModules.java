package app.di;

import org.koin.core.module.Module;

import unnamed.AppModules;

public abstract class KoinModules {
  /**
   * Each module is built once, when the class is initialized, and is read later by configure.
   */
  public static final Module firstModule = f1.o.a0.b.q2.l.g2.c.M0(false, false, AppModules.databaseModule, 3);
  public static final Module secondModule = f1.o.a0.b.q2.l.g2.c.M0(false, false, AppModules.sessionModule, 3);
  public static final Module thirdModule = f1.o.a0.b.q2.l.g2.c.M0(false, false, AppModules.baseServicesModule, 3);

}
