/*
 * Release callback for a UserDataBase: it logs the database, then closes it, and only logs when
 * null.
 */
package app.di

import app.bootstrap.log.Logger
import com.cyvofen.magicacademy.db.UserDataBase

internal object UserDatabaseCloser: (UserDataBase?) -> Unit
{
	override operator fun invoke(it: UserDataBase?)
	{
		Logger.debug("database", "database closed ${it}")
		it?.close()
	}
}
