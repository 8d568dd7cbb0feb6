package app.auth.module;

import f1.o.a0.b.q2.l.g2.c;

import unnamed.AppModules;

public abstract class ApiModule {

    /**
     * Built once at class load; it differs from DatabaseModule only in its source module.
     */
    public static final j1.a.c.i.a module = c.M0(
            false,
            false,
            AppModules.statsModule,
            3
    );
}
