/*
 * Koin definition that creates the AvatarApi Retrofit service from the Retrofit instance
 * registered under the AVATAR domain qualifier rather than under any other qualifier.
 */
package app.account.session

import app.user.remote.AvatarApi
import com.cyvofen.platform.api.IDomainService
import app.network.domainQualifier
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object AvatarApiProvider : (Scope, DefinitionParameters) -> AvatarApi {
    override fun invoke(
        receiver: Scope,
        it: DefinitionParameters,
    ): AvatarApi {
        return receiver.get<Retrofit>(domainQualifier(IDomainService.Module.AVATAR)).create(AvatarApi::class.java)
    }
}
