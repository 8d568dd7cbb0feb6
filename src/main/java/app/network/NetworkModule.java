/*
 * Exposes the Koin module built from the definitions in NetworkModules.networkModule.
 */
package app.network;

import org.koin.dsl.ModuleKt;
import org.koin.core.module.Module;

import unnamed.NetworkModules;

public abstract class NetworkModule {

    public static final Module module = ModuleKt.module(false, false, NetworkModules.networkModule);

    public NetworkModule() {
    }
}
