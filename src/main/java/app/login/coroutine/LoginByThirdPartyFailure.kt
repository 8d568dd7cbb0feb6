/*
 * Handles a failed third-party login by posting false to loading, showing the error and logging it
 * with its stack trace.
 */
package app.login.coroutine

import app.bootstrap.log.Logger
import app.util.showErrorMessage
import com.cyvofen.magicacademy.login.ui.LoginViewModel

class LoginByThirdPartyFailure(private val error: Throwable, private val loginViewModel: LoginViewModel) {

    operator fun invoke() {
        loginViewModel.mutableLoading.postValue(false)
        loginViewModel.showErrorMessage(error)
        Logger.errorWithStack(LoginViewModel.TAG, "", error)
    }

}
