/*
 * Runs the phone-and-code login through the view model's auth service and returns its result.
 */
package app.login.coroutine

import com.cyvofen.magicacademy.login.ui.AccountVM

class LoginByPhoneAction(private val viewModel: AccountVM, private val phone: String, private val code: String) {

    suspend operator fun invoke() = viewModel.authService.loginByPhoneWithTryUser(phone, code)

}
