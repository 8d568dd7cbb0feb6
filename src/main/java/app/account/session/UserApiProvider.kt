/*
 * Koin definition that builds the UserApi Retrofit service from the Retrofit instance qualified
 * for the USER domain module, the same qualifier that UserProfileApiProvider uses.
 */
package app.account.session

import app.user.remote.UserApi
import com.cyvofen.platform.api.IDomainService
import app.network.domainQualifier
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object UserApiProvider : (Scope, DefinitionParameters) -> UserApi {
    override fun invoke(
        receiver: Scope,
        it: DefinitionParameters,
    ): UserApi {
        return receiver.get<Retrofit>(domainQualifier(IDomainService.Module.USER)).create(UserApi::class.java)
    }
}
