/*
 * Exposes the Koin module built from the definitions in NetworkModules.payModule.
 */
package app.pay;

import org.koin.dsl.ModuleKt;
import org.koin.core.module.Module;

import unnamed.NetworkModules;

public abstract class PayModule {

    public static final Module module = ModuleKt.module(false, false, NetworkModules.payModule);

    public PayModule() {
    }
}
