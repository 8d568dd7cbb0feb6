package app.personal.init;

import f1.o.a0.b.q2.l.g2.c;

import j1.a.c.i.a;

import unnamed.AppModules;

/**
 * Dependency modules for the personal feature, registered together by PersonalInitializer.
 */
public abstract class PersonalModules {
    public static final a personalModule = c.M0(false, false, AppModules.roleModule, 3);
    public static final a personalDataModule = c.M0(false, false, AppModules.personalModule, 3);
}
