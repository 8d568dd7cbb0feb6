/*
 * Builds the shared Room database for Koin. The app context comes from the scope, one
 * Koin-supplied Executor runs both queries and transactions, and the cities migration is
 * registered.
 */
package app.di

import androidx.room.Room
import com.cyvofen.magicacademy.db.AppDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import java.util.concurrent.Executor

internal object AppDatabaseProvider: (Scope, DefinitionParameters) -> AppDatabase
{
	override operator fun invoke(scope: Scope, parameters: DefinitionParameters): AppDatabase
	{
		// The file name is fixed, so every call opens the same database file.
		return Room.databaseBuilder(scope.androidApplication(), AppDatabase::class.java, "bcz_class_common")
		.setQueryExecutor(scope.get<Executor>())
		.addMigrations(AppMigrations.citiesMigration)
		.setTransactionExecutor(scope.get<Executor>())
		.build()
	}
}
