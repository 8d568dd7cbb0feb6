/*
 * Creates the PositionApi Retrofit service from the Retrofit instance registered under the
 * user-module qualifier, so its relative path resolves against that instance's base URL.
 */
package app.personal.init

import personal.position.api.PositionApi
import com.cyvofen.platform.api.IDomainService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object PositionApiFactory : Function2<Scope, DefinitionParameters, PositionApi> {
    override fun invoke(scope: Scope, params: DefinitionParameters): PositionApi {
        return scope.get<Retrofit>(named(IDomainService.Module.USER))
            .create(PositionApi::class.java)
    }
}
