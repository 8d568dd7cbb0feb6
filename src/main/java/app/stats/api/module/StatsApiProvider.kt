/*
 * Creates StatsApi from the Retrofit registered under the SYSTEM domain qualifier, so its relative
 * path resolves against that instance's base URL; that qualified Retrofit must be defined.
 */
package app.stats.api.module

import app.stats.api.StatsApi
import app.network.domainQualifier
import com.cyvofen.platform.api.IDomainService
import org.koin.core.module.Module
import retrofit2.Retrofit

/**
 * 埋点统计的相关ApiFactory
 *
 */
val StatsApiProvider: Module.() -> Unit = {
    single<StatsApi> {
        get<Retrofit>(domainQualifier(IDomainService.Module.SYSTEM)).create(StatsApi::class.java)
    }
}
