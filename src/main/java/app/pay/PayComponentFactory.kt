/*
 * Supplies PayComponent as a Koin definition by resolving PayManager from the requesting scope,
 * ignoring the definition parameters.
 */
package app.pay

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class PayComponentFactory : Function2<Scope, DefinitionParameters, PayComponent> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): PayComponent {
        // WXPayEntryActivity casts the resolved PayComponent to PayManager, so that cast depends
        // on this returning PayManager.
        return scope.get<PayManager>()
    }

    companion object {
        val instance = PayComponentFactory()
    }
}
