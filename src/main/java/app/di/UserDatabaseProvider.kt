/*
 * Creates a Room database for each logged-in user. It registers the user-info migration and shares
 * one Koin-supplied Executor for queries and transactions.
 */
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
	override operator fun invoke(scope: Scope, parameters: DefinitionParameters): UserDataBase
	{
		// The id must already be registered under this qualifier in the resolving scope, or get
		// fails.
		val userIdentity = scope.get<Long>(named("scope_logged_user_id"))
		// The id 42 yields the file logged_user_42, so each user gets a separate database.
		return Room.databaseBuilder(scope.androidApplication(), UserDataBase::class.java, "logged_user_$userIdentity")
		.addMigrations(AppMigrations.userInfoMigration)
		.setQueryExecutor(scope.get<Executor>())
		.setTransactionExecutor(scope.get<Executor>())
		.build()
	}
}
