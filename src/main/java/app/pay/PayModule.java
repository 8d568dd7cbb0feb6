package app.pay;

import org.koin.dsl.ModuleKt;
import org.koin.core.module.Module;

import unnamed.o0;

public abstract class PayModule {

    /**
     * Built once, when the class is first loaded.
     */
    public static final Module module = ModuleKt.module(false, false, o0.l);

    public PayModule() {
    }
}
