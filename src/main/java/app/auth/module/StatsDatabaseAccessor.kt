/*
 * Exposes the StatsDao from the StatsDatabase singleton as its own Koin singleton, so a
 * StatsDatabase definition must also be loaded.
 */
package app.auth.module

import com.cyvofen.platform.service.stats.db.StatsDatabase
import app.stats.db.StatsDao
import org.koin.core.module.Module

/**
 * 统计数据访问
 *
 */
val StatsDatabaseAccessorModule: Module.() -> Unit = {
    single<StatsDao> {
        get<StatsDatabase>().statsDao()
    }
}
