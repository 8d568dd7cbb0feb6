/*
 * Creates a LoginViewModel holding the scope's Android application; no other dependency is
 * resolved, and any definition parameters passed in are ignored.
 */
package app.login.viewmodel

import com.cyvofen.magicacademy.login.ui.LoginViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoginViewModelFactory : Function2<Scope, DefinitionParameters, LoginViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginViewModel {
        return LoginViewModel(scope.androidApplication())
    }
}
