package app.protocol

import app.kv.KvStore
import app.protocol.impl.ProtocolStatus
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ServiceFactory : (Scope, DefinitionParameters) -> ProtocolStatus {
    override fun invoke(scope: Scope, params: DefinitionParameters): ProtocolStatus {
        // The cast throws if the scope resolves something other than a KvStore.
        return ProtocolStatus(scope.get(KvStore::class, null, null) as KvStore)
    }
}
