package app.auth.module

import app.cache.StatsServiceImpl
import org.koin.dsl.module

val StatsServiceFactory = module {
    single {
        // One shared instance; its three dependencies are resolved by type from Koin.
        StatsServiceImpl(get(), get(), get())
    }
}
