/*
 * Clears the view model's loading flag once a birthday update has finished.
 */
package app.personal.info

import com.cyvofen.magicacademy.personal.PersonalInfoVM

suspend fun UpdateBirthDayDoneAction(viewModel: PersonalInfoVM) {
    viewModel.loading.postValue(false)
}
