/*
 * Starts the loading state on the login view model by posting true.
 */
package app.login.coroutine

import com.cyvofen.magicacademy.login.ui.LoginViewModel

class LoginOkStart(private val viewModel: LoginViewModel) {

    suspend operator fun invoke() {
        // 开始加载
        viewModel.loading.postValue(true)
    }
}
