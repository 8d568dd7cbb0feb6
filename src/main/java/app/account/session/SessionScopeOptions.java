package app.account.session;

import unnamed.AppModules;

/**
 * Four option sets built with the same arguments, differing only in the module each one wraps.
 */
public abstract class SessionScopeOptions {
    public static final j1.a.c.i.a optionsPrimary = f1.o.a0.b.q2.l.g2.c.M0(false, false, AppModules.userRepositoryModule, 3);
    public static final j1.a.c.i.a optionsSecondary = f1.o.a0.b.q2.l.g2.c.M0(false, false, AppModules.userModule, 3);
    public static final j1.a.c.i.a optionsTertiary = f1.o.a0.b.q2.l.g2.c.M0(false, false, AppModules.avatarModule, 3);
    public static final j1.a.c.i.a optionsQuaternary = f1.o.a0.b.q2.l.g2.c.M0(false, false, AppModules.courseModule, 3);
}
