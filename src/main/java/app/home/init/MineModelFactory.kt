/*
 * Builds a MineModel from the scope's Android application when called as a Koin definition; the
 * passed parameters go unused.
 */
package app.home.init

import com.cyvofen.magicacademy.home.ui.mine.MineModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MineModelFactory : Function2<Scope, DefinitionParameters, MineModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): MineModel {
        return MineModel(scope.androidApplication())
    }
}
