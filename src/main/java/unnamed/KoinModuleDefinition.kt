package unnamed

import app.di.UserDaoFactory
import app.di.UserDatabaseCloser
import app.di.UserDatabaseProvider
import app.kv.KvStore
import app.auth.store.UserInfoStatements
import com.cyvofen.magicacademy.db.UserDataBase
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.onClose

/**
 * Koin module declarations; [id] selects which set of definitions is registered.
 */
class KoinModuleDefinition(private val id: Int) : (Module) -> Unit {

    override fun invoke(module: Module) {
        // Any id other than 0 or 1 throws NullPointerException.
        when (id) {
            0 -> {
                // onClose runs UserDatabaseCloser when this singleton is released on close.
                module.single<UserDataBase>(definition = UserDatabaseProvider.INSTANCE) onClose UserDatabaseCloser.INSTANCE
                module.single<UserInfoStatements>(definition = UserDaoFactory.INSTANCE)
            }
            1 -> {
                module.single<KvStore>(definition = KvStoreProvider.USER_DEFAULT)
                // The "custom" qualifier lets this second KvStore singleton coexist with the
                // unqualified one above.
                module.single<KvStore>(named("custom"), definition = KvStoreProvider.USER_NAMED)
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
