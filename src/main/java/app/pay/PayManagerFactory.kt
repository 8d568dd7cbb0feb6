/*
 * Koin definition function that builds a new PayManager from the scope's Context each time it
 * runs, ignoring the parameters.
 */
package app.pay

import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class PayManagerFactory : Function2<Scope, DefinitionParameters, PayManager> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): PayManager {
        return PayManager(scope.get<Context>())
    }

    companion object {
        val instance = PayManagerFactory()
    }
}
