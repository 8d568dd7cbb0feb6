@file:JvmName("DomainQualifier")

package app.network

import com.cyvofen.platform.api.IDomainService
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * The qualifier of the Retrofit whose base URL is the given backend domain; every Api provider
 * looks its Retrofit up with it.
 */
fun domainQualifier(module: IDomainService.Module): Qualifier = named(module)
