/*
 * Builds a GradeVM from the scope's Android application; it takes nothing else from the scope and
 * ignores the definition parameters.
 */
package app.login.viewmodel

import com.cyvofen.magicacademy.login.role.GradeVM
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GradeVMFactory : Function2<Scope, DefinitionParameters, GradeVM> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GradeVM {
        return GradeVM(scope.androidApplication())
    }
}
