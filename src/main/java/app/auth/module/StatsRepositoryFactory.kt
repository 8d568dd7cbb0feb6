/*
 * Registers one StatsRepository singleton whose two constructor arguments Koin resolves by type.
 */
package app.auth.module

import app.cache.StatsRepository
import org.koin.core.module.Module

val StatsRepositoryFactory: Module.() -> Unit = {
    single {
        StatsRepository(get(), get())
    }
}
