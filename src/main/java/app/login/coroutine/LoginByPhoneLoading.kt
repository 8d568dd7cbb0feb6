/*
 * Sets the account view model's loading flag to true.
 */
package app.login.coroutine

import com.cyvofen.magicacademy.login.ui.AccountVM

class LoginByPhoneLoading(private val viewModel: AccountVM) {

    operator fun invoke() {
        viewModel.mutableLoading.value = true
    }

}
