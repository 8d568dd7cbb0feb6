package app.pay

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class PaymentServiceFactory : Function2<Scope, DefinitionParameters, PayComponent> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): PayComponent {
        // PayComponent requests are served by whatever PayManager the scope resolves.
        return p1.get<PayManager>()
    }

    companion object {
        val instance = PaymentServiceFactory()
    }
}
