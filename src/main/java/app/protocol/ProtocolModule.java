/*
 * Koin module built from AppModules.protocolModule, which ProtocolIniter.configure loads into the
 * global container.
 */
package app.protocol;

import org.koin.dsl.ModuleKt;
import org.koin.core.module.Module;

import unnamed.AppModules;

public abstract class ProtocolModule {

    public static final Module module = ModuleKt.module(false, false, AppModules.protocolModule);
}
