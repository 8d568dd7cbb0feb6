package app.di

import androidx.room.Room
import com.cyvofen.magicacademy.db.UserDataBase
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import java.util.concurrent.Executor

internal object UserDatabaseProvider: (Scope, DefinitionParameters) -> UserDataBase
{
	override operator fun invoke(it1: Scope, it2: DefinitionParameters): UserDataBase
	{
		// Resolution fails unless the scope holds a Long named scope_logged_user_id.
		val userIdentity = it1.get<Long>(named("scope_logged_user_id"))
		// Each user gets a separate file, e.g. id 42 opens logged_user_42.
		return Room.databaseBuilder(it1.androidApplication(), UserDataBase::class.java, "logged_user_$userIdentity")
		.addMigrations(AppMigrations.userInfoMigration)
		.setQueryExecutor(it1.get<Executor>())
		.setTransactionExecutor(it1.get<Executor>())
		.build()
	}
}
