/*
 * Marks the login view model as loading by posting true to its loading state.
 */
package app.login.coroutine

import com.cyvofen.magicacademy.login.ui.LoginViewModel

class LoginFreeLoading(private val viewModel: LoginViewModel) {

    operator fun invoke() {
        viewModel.mutableLoading.postValue(true)
    }

}
