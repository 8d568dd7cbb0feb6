package app.account.session

import app.user.remote.UserProfileApi
import com.cyvofen.platform.api.IDomainService
import f1.o.a0.b.q2.l.g2.c
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object UserProfileApiProvider : (Scope, DefinitionParameters) -> UserProfileApi {
    override fun invoke(
        receiver: Scope,
        it: DefinitionParameters,
    ): UserProfileApi {
        // Same USER-module Retrofit as UserApi, so both interfaces share one base URL and client.
        return receiver.get<Retrofit>(c.N0(IDomainService.Module.USER)).create(UserProfileApi::class.java)
    }
}
