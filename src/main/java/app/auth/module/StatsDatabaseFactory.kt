/*
 * Builds one Room database named "stats" as a Koin singleton, running both queries and
 * transactions on the Executor resolved from Koin.
 */
package app.auth.module

import androidx.room.Room
import com.cyvofen.platform.service.stats.db.StatsDatabase
import java.util.concurrent.Executor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/**
 * 统计数据
 *
 */
val StatsDatabaseModule: Module.() -> Unit = {
    single<StatsDatabase> {
        // androidContext() throws unless Koin was started with an Android context, so this
        // definition cannot resolve without one.
        androidContext().let {
            Room.databaseBuilder(it, StatsDatabase::class.java, "stats")
                    .setQueryExecutor(get<Executor>())
                    .setTransactionExecutor(get<Executor>())
                    .build()
        }
    }
}
