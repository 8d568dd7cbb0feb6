/*
 * Koin definition function that builds an AvatarVM from the scope's Android application; the
 * definition parameters are ignored.
 */
package app.personal.init

import com.cyvofen.magicacademy.personal.avatar.AvatarVM
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AvatarVMFactory : Function2<Scope, DefinitionParameters, AvatarVM> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AvatarVM {
        return AvatarVM(scope.androidApplication())
    }
}
