/*
 * Koin definition that creates UserProfileApi from the USER-qualified Retrofit, the same qualifier
 * that UserProfileApiProvider's sibling UserApiProvider uses, so profile calls and account calls
 * go through one Retrofit definition.
 */
package app.account.session

import app.user.remote.UserProfileApi
import com.cyvofen.platform.api.IDomainService
import app.network.domainQualifier
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object UserProfileApiProvider : (Scope, DefinitionParameters) -> UserProfileApi {
    override fun invoke(
        receiver: Scope,
        it: DefinitionParameters,
    ): UserProfileApi {
        return receiver.get<Retrofit>(domainQualifier(IDomainService.Module.USER)).create(UserProfileApi::class.java)
    }
}
