/*
 * Clears the view model's loading flag once a gender update has finished.
 */
package app.personal.info

import com.cyvofen.magicacademy.personal.PersonalInfoVM

suspend fun UpdateGenderDoneAction(viewModel: PersonalInfoVM) {
    viewModel.loading.postValue(false)
}
