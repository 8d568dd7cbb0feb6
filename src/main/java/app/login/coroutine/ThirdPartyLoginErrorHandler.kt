/*
 * Handles a failed third-party login by clearing loading, applying shared error handling, then
 * logging the error with its stack.
 */
package app.login.coroutine

import app.bootstrap.log.Logger
import app.common.ext.handleError
import com.cyvofen.magicacademy.login.ui.RequestLoginVM

class ThirdPartyLoginErrorHandler(private val viewModel: RequestLoginVM) {

    suspend operator fun invoke(error: Throwable) {
        viewModel.loading.postValue(false)
        viewModel.handleError(error)
        Logger.errorWithStack(RequestLoginVM.TAG ,"", error)
    }
}
