package app.stats.api.module;

import f1.o.a0.b.q2.l.g2.c;

import unnamed.AppModules;

public abstract class DatabaseModule {
    /**
     * Built once at class load; it differs from ApiModule only in its source module.
     */
    public static final j1.a.c.i.a module = c.M0(
            false,
            false,
            AppModules.systemModule,
            3
    );
}
