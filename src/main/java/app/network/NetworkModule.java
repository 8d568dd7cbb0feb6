package app.network;

import j1.a.c.i.a;
import unnamed.o0;

public abstract class NetworkModule {

    /**
     * Built once, when the class is first loaded.
     */
    public static final a module = f1.o.a0.b.q2.l.g2.c.M0(false, false, o0.m, 3);

    public NetworkModule() {
    }
}
