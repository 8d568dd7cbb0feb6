package app.protocol;

import unnamed.AppModules;

public abstract class ProtocolModule {

    /**
     * Built once when this class loads and registered by ProtocolIniter.configure.
     */
    public static final j1.a.c.i.a module = f1.o.a0.b.q2.l.g2.c.M0(false, false, AppModules.protocolModule, 3);
}
