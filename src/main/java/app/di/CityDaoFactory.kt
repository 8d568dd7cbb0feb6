/*
 * Koin factory that resolves AppDatabase from the scope and returns its city DAO, typed as Any.
 */
package app.di

import com.cyvofen.magicacademy.db.AppDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CityDaoFactory: (Scope, DefinitionParameters) -> Any
{
	override operator fun invoke(scope: Scope, parameters: DefinitionParameters): Any
	{
		return scope.get<AppDatabase>().cityDao()
	}
}
