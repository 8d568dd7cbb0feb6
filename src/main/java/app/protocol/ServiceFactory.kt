package app.protocol

import app.kv.KvStore
import app.protocol.impl.ProtocolStatus
import j1.a.c.j.a
import j1.a.c.m.c

object ServiceFactory : (c, a) -> ProtocolStatus {
    override fun invoke(scope: c, params: a): ProtocolStatus {
        // The cast throws if the scope resolves something other than a KvStore.
        return ProtocolStatus(scope.c(KvStore::class, null, null) as KvStore)
    }
}
