/*
 * Clears the login view model's loading flag by posting false.
 */
package app.login.coroutine

import com.cyvofen.magicacademy.login.ui.LoginViewModel

class LoginFreeFinally(private val viewModel: LoginViewModel) {

    suspend operator fun invoke() {
        viewModel.loading.postValue(false)
    }
}
