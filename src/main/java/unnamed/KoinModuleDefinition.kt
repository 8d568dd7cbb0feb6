/*
 * Registers scoped Koin definitions chosen by id. Id 0 adds the user database, closed by
 * UserDatabaseCloser when the scope closes, along with user info statements made by
 * UserInfoStatementsFactory from the scope and parameters. Id 1 adds an unqualified KvStore and a
 * "custom" one from the per-user providers. Any other id throws NullPointerException.
 */
package unnamed

import app.di.UserInfoStatementsFactory
import app.di.UserDatabaseCloser
import app.di.UserDatabaseProvider
import app.kv.KvStore
import app.auth.store.UserInfoStatements
import com.cyvofen.magicacademy.db.UserDataBase
import org.koin.core.qualifier.named
import org.koin.dsl.ScopeDSL
import org.koin.dsl.onClose

/**
 * Koin module declarations; [id] selects which set of definitions is registered.
 */
class KoinModuleDefinition(private val id: Int) : (ScopeDSL) -> Unit {

    override fun invoke(module: ScopeDSL) {
        when (id) {
            0 -> {
                module.scoped<UserDataBase>(definition = UserDatabaseProvider) onClose UserDatabaseCloser
                module.scoped<UserInfoStatements> { UserInfoStatementsFactory(this, it) as UserInfoStatements }
            }
            1 -> {
                module.scoped<KvStore>(definition = KvStoreProvider.USER_DEFAULT)
                // The "custom" qualifier keeps this KvStore apart from the unqualified one above,
                // so both can live in one scope.
                module.scoped<KvStore>(named("custom"), definition = KvStoreProvider.USER_NAMED)
            }
            else -> throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        val USER_DATA = KoinModuleDefinition(0)

        @JvmField
        val KV_STORE = KoinModuleDefinition(1)
    }
}
