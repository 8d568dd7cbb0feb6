/*
 * Koin definition function that builds a CityChooserViewModel from the Android application and the
 * CityDao and UserManager in the same scope.
 */
package app.personal.init

import app.auth.store.CityDao
import app.personal.city.CityChooserViewModel
import com.cyvofen.platform.api.UserManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CityChooserViewModelFactory : Function2<Scope, DefinitionParameters, CityChooserViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CityChooserViewModel {
        // Either get call throws if no matching definition is registered.
        return CityChooserViewModel(scope.androidApplication(), scope.get<CityDao>(), scope.get<UserManager>())
    }
}
