/*
 * Sets the view model's loading flag to true as a gender update begins.
 */
package app.personal.info

import com.cyvofen.magicacademy.personal.PersonalInfoVM

suspend fun UpdateGenderStartAction(viewModel: PersonalInfoVM) {
    viewModel.loading.postValue(true)
}
