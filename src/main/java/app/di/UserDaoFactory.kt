package app.di

import com.cyvofen.magicacademy.db.UserDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserDaoFactory: (Scope, DefinitionParameters) -> Any
{
	override operator fun invoke(it1: Scope, it2: DefinitionParameters): Any
	{
		// Needs the per-user UserDataBase, so the logged-in user id must be in scope.
		return it1.get<UserDataBase>().userInfoStatements()
	}
}
