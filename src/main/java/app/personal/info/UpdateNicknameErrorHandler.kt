/*
 * Logs a failed nickname update with its stack trace, clears the loading flag, then shows the
 * error through the view model.
 */
package app.personal.info

import app.bootstrap.log.Logger
import com.cyvofen.magicacademy.personal.PersonalInfoVM
import common.ext.showError

suspend fun UpdateNicknameErrorHandler(error: Throwable, viewModel: PersonalInfoVM) {
    Logger.errorWithStack(
        "PersonalInfoVM",
        "",
        error
    )
    viewModel.loading.postValue(false)
    viewModel.showError(error)
}
