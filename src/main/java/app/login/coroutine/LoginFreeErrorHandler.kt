/*
 * Handles a failed login by applying the view model's shared error handling, clearing the loading
 * flag, then logging.
 */
package app.login.coroutine

import app.bootstrap.log.Logger
import app.common.ext.handleError
import com.cyvofen.magicacademy.login.ui.LoginViewModel

class LoginFreeErrorHandler(private val viewModel: LoginViewModel) {

    suspend operator fun invoke(error: Throwable) {
        // 请求出错
        viewModel.handleError(error)
        // 取消加载状态
        viewModel.loading.postValue(false)
        // The message is empty, so the throwable carries the details.
        Logger.errorWithStack(LoginViewModel.TAG, "", errorMsg = error)
    }
}
