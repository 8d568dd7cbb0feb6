package app.login.viewmodel;

import unnamed.AppModules;

public abstract class StartupConfig {

    /**
     * Both configs share the same two false flags and trailing 3; they differ only in which module
     * they wrap.
     */
    public static final j1.a.c.i.a primaryConfig =
            f1.o.a0.b.q2.l.g2.c.M0(
                    false,
                    false,
                    AppModules.loginModule,
                    3
            );

    public static final j1.a.c.i.a secondaryConfig =
            f1.o.a0.b.q2.l.g2.c.M0(
                    false,
                    false,
                    AppModules.gradeModule,
                    3
            );
}
