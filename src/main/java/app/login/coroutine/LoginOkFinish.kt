/*
 * Ends the loading state on the login view model by posting false.
 */
package app.login.coroutine

import com.cyvofen.magicacademy.login.ui.LoginViewModel

class LoginOkFinish(private val viewModel: LoginViewModel) {

    suspend operator fun invoke() {
        // 取消加载
        viewModel.loading.postValue(false)
    }
}
