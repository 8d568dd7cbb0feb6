package app.executor;

import unnamed.AppModules;

public abstract class ExecutorConfig {
    /**
     * Created once, when the class loads, from AppModules.executorModule.
     */
    public static final j1.a.c.i.a config = f1.o.a0.b.q2.l.g2.c.M0(false, false, AppModules.executorModule, 3);
}
