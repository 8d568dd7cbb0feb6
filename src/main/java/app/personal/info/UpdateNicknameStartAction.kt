/*
 * Sets the view model's loading flag to true as a nickname update begins.
 */
package app.personal.info

import com.cyvofen.magicacademy.personal.PersonalInfoVM

suspend fun UpdateNicknameStartAction(viewModel: PersonalInfoVM) {
    viewModel.loading.postValue(true)
}
