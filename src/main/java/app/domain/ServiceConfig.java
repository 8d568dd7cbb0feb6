/*
 * Exposes one Koin module, built from the domain service declarations, which AppModule loads
 * during configure.
 */
package app.domain;

import org.koin.dsl.ModuleKt;
import org.koin.core.module.Module;

import unnamed.AppModules;

public abstract class ServiceConfig {
    public static final Module config = ModuleKt.module(false, false, AppModules.domainServiceModule);
}
