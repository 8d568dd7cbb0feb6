package app.home.init

import com.cyvofen.magicacademy.home.HomeVM
import com.cyvofen.platform.api.UserManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HomeVMFactory : Function2<Scope, DefinitionParameters, HomeVM> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomeVM {
        // UserManager is looked up in the scope; a value of another type throws here.
        return HomeVM(scope.androidApplication(), scope.get(UserManager::class, null, null))
    }
}
