/*
 * Logs a failed birthday update with its stack trace under the "PersonalInfoVM" tag, then passes
 * the error to the view model for display.
 */
package app.personal.info

import app.bootstrap.log.Logger
import com.cyvofen.magicacademy.personal.PersonalInfoVM
import common.ext.showError

suspend fun UpdateBirthDayErrorHandler(
    error: Throwable,
    viewModel: PersonalInfoVM
) {
    Logger.errorWithStack(
        "PersonalInfoVM",
        "",
        error
    )
    viewModel.showError(error)
}
