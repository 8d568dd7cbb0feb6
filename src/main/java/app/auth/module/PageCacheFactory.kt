package app.auth.module

import app.cache.StatsRepository
import org.koin.dsl.module

val PageCacheFactory = module {
    single {
        // Both constructor arguments are resolved by type from the Koin graph.
        StatsRepository(get(), get())
    }
}
