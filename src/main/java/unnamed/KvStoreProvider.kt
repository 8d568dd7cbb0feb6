/*
 * Builds KvStore instances for Koin definitions, choosing among four cases by id. Id 0 wraps the
 * default MMKV in multi-process mode, and id 1 takes a store name from the definition parameters.
 * Ids 2 and 3 read the logged user id from the scope under the "scope_logged_user_id" qualifier,
 * so each user gets separate stores. Unknown ids throw NullPointerException.
 */
package unnamed

import app.common.base.util.AppUtils
import app.kv.KvStore
import com.tencent.mmkv.MMKV
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Key-value store definitions; [id] selects the default, named, or per-user store.
 */
class KvStoreProvider(private val id: Int) : (Scope, DefinitionParameters) -> KvStore {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): KvStore {
        when (id) {
            0 -> {
                return KvStore(MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null))
            }
            1 -> {
                // Destructures the first definition parameter as the store name, so the caller
                // must pass a String first.
                val (name: String) = parameters
                return AppUtils.getKv(name)
            }
            2 -> {
                val userId = scope.get<Long>(named("scope_logged_user_id"))
                return AppUtils.getKv("default_$userId")
            }
            3 -> {
                val (namePrefix: String) = parameters
                val userId = scope.get<Long>(named("scope_logged_user_id"))
                // For example, prefix "chat" and user 42 give the store name "chat_42"; id 2 uses
                // the fixed prefix "default" instead.
                return AppUtils.getKv(namePrefix + "_" + userId)
            }
            else -> throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        val DEFAULT = KvStoreProvider(0)

        @JvmField
        val NAMED = KvStoreProvider(1)

        @JvmField
        val USER_DEFAULT = KvStoreProvider(2)

        @JvmField
        val USER_NAMED = KvStoreProvider(3)
    }
}
