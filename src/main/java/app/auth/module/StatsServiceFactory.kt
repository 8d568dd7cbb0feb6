/*
 * Binds StatsServiceImpl as the StatsService singleton, resolving its three constructor arguments
 * by type from Koin.
 */
package app.auth.module

import app.cache.StatsServiceImpl
import com.cyvofen.platform.api.stats.StatsService
import org.koin.core.module.Module

val StatsServiceFactory: Module.() -> Unit = {
    single<StatsService> {
        StatsServiceImpl(get(), get(), get())
    }
}
