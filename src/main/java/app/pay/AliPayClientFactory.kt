package app.pay

import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class AliPayClientFactory : Function2<Scope, DefinitionParameters, PayManager> {

    /**
     * Builds a new PayManager from the scope's Context; parameters are ignored.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): PayManager {
        return PayManager(p1.get<Context>())
    }

    companion object {
        val instance = AliPayClientFactory()
    }
}
