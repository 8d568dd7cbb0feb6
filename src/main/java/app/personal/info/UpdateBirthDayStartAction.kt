/*
 * Sets the view model's loading flag to true as a birthday update begins.
 */
package app.personal.info

import com.cyvofen.magicacademy.personal.PersonalInfoVM

suspend fun UpdateBirthDayStartAction(viewModel: PersonalInfoVM) {
    viewModel.loading.postValue(true)
}
