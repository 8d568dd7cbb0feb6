package app.personal.init

import com.cyvofen.magicacademy.personal.avatar.AvatarVM
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AvatarVMFactory : Function2<Scope, ParametersHolder, AvatarVM> {
    override fun invoke(scope: Scope, params: ParametersHolder): AvatarVM {
        // Needs an Android context registered at Koin start, otherwise androidApplication()
        // throws.
        return AvatarVM(scope.androidApplication())
    }
}
