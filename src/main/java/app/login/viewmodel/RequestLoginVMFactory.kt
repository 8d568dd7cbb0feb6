/*
 * Creates a RequestLoginVM from the Android application found in the scope; parameters given at
 * the definition call play no part here.
 */
package app.login.viewmodel

import com.cyvofen.magicacademy.login.ui.RequestLoginVM
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RequestLoginVMFactory : Function2<Scope, DefinitionParameters, RequestLoginVM> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): RequestLoginVM {
        return RequestLoginVM(scope.androidApplication())
    }
}
