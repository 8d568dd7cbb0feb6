/*
 * Koin factory that resolves the per-user UserDataBase from the scope and returns its user-info
 * statements as Any.
 */
package app.di

import com.cyvofen.magicacademy.db.UserDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserInfoStatementsFactory: (Scope, DefinitionParameters) -> Any
{
	override operator fun invoke(scope: Scope, parameters: DefinitionParameters): Any
	{
		return scope.get<UserDataBase>().userInfoStatements()
	}
}
