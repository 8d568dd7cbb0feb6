package app.domain;

import unnamed.AppModules;

public abstract class ServiceConfig {
    /**
     * Created once, when the class loads, from AppModules.domainServiceModule.
     */
    public static final j1.a.c.i.a config = f1.o.a0.b.q2.l.g2.c.M0(false, false, AppModules.domainServiceModule, 3);
}
