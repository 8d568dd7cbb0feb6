/*
 * Handles a successful phone login by clearing the loading flag and then routing the result.
 */
package app.login.coroutine

import com.cyvofen.magicacademy.login.ui.AccountVM
import com.cyvofen.platform.api.LoginResult

class LoginByPhoneSuccess(private val result: LoginResult, private val viewModel: AccountVM) {

    operator fun invoke() {
        viewModel.mutableLoading.value = false
        fun goToNext() {
            // A result that needs a role posts true to the need-role state and never reaches
            // success; any other result is posted to success.
            when {
                result.needRole -> {
                    viewModel.mutableNeedRole.postValue(true)
                }

                else -> {
                    viewModel.success.postValue(result)
                }
            }
        }
        goToNext()
        fun logLoadingSucceeded() {
            // Only sources 1 and 2 enqueue a binding-succeeded stats event.
            when (viewModel.source) {
                1, 2 -> {
                    viewModel.statsService.enqueue("magic_login", "login_binding_succeeded")
                }
            }
        }
        logLoadingSucceeded()
    }

}
