package app.home.init;

import unnamed.AppModules;

import f1.o.a0.b.q2.l.g2.c;

public abstract class HomeModule {

    public static final j1.a.c.i.a homeModule;

    static {
        // This runs once, when the class is first loaded; configure reuses this instance.
        homeModule = c.M0(false, false, AppModules.homeModule, 3);
    }
}
