package app.di

import com.cyvofen.magicacademy.db.AppDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppDaoFactory: (Scope, DefinitionParameters) -> Any
{
	override operator fun invoke(it1: Scope, it2: DefinitionParameters): Any
	{
		// The AppDatabase is resolved on each call, and the result is typed Any.
		return it1.get<AppDatabase>().userInfoDao()
	}
}
