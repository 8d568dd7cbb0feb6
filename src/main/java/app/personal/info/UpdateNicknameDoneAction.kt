/*
 * Ends a nickname update by clearing the loading flag, then reports the outcome to the caller's
 * callback.
 */
package app.personal.info

import com.cyvofen.magicacademy.personal.PersonalInfoVM

suspend fun UpdateNicknameDoneAction(
    viewModel: PersonalInfoVM,
    onResult: (Boolean) -> Unit
) {
    viewModel.loading.postValue(false)

    // This always reports true, because the nickname error handler takes no callback.
    onResult(true)
}
