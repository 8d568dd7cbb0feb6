/*
 * Handles a failed phone login by clearing the loading flag, showing the error and logging it with
 * its stack trace.
 */
package app.login.coroutine

import app.bootstrap.log.Logger
import app.util.showErrorMessage
import com.cyvofen.magicacademy.login.ui.AccountVM

class LoginByPhoneFailure(private val error: Throwable, private val viewModel: AccountVM) {

    operator fun invoke() {
        viewModel.mutableLoading.value = false
        viewModel.showErrorMessage(error)
        Logger.errorWithStack("AccountVM", "", error)
        fun logLoadingFailed() {
            // Only sources 1 and 2 record a binding-failed stats event; any other source records
            // nothing.
            when(viewModel.source){
                1, 2 -> {
                    viewModel.statsService.enqueue("magic_login", "login_binding_failed")
                }
            }
        }
        logLoadingFailed()
    }

}
