package app.config;

import f1.o.a0.b.q2.l.g2.c;

import j1.a.c.i.a;

import unnamed.AppModules;

/**
 * Built once when the class loads, from AppModules.navigationModule, and shared by every reader of
 * store.
 */
public abstract class SharedConfig {

    public static final a store = c.M0(false, false, AppModules.navigationModule, 3);

}
