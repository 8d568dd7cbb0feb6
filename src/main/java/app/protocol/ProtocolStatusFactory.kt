package app.protocol

import app.kv.KvStore
import app.protocol.impl.ProtocolStatus
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProtocolStatusFactory : (Scope, DefinitionParameters) -> ProtocolStatus {
    override fun invoke(scope: Scope, params: DefinitionParameters): ProtocolStatus {
        // The store that keeps whether the prompt was agreed to.
        return ProtocolStatus(scope.get(KvStore::class, null, null))
    }
}
