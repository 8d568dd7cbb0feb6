/*
 * Koin definition function that builds a PersonalInfoVM from the scope's Android application and
 * ignores the definition parameters passed in.
 */
package app.personal.init

import com.cyvofen.magicacademy.personal.PersonalInfoVM
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PersonalInfoVMFactory : Function2<Scope, DefinitionParameters, PersonalInfoVM> {
    override fun invoke(scope: Scope, params: DefinitionParameters): PersonalInfoVM {
        return PersonalInfoVM(scope.androidApplication())
    }
}
