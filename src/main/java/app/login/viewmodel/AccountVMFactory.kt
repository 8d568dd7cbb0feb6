/*
 * Builds an AccountVM from the Android application and two positional parameters.
 */
package app.login.viewmodel

import com.cyvofen.magicacademy.login.ui.AccountVM
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AccountVMFactory : Function2<Scope, DefinitionParameters, AccountVM> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): AccountVM {
        // Callers must pass the Int role first and the Boolean second; the order and types are
        // fixed here.
        val role = parameters.elementAt<Int>(0, Int::class)
        val login = parameters.elementAt<Boolean>(1, Boolean::class)
        return AccountVM(scope.androidApplication(), role, login)
    }
}
