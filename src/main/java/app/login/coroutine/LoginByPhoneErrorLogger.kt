/*
 * Always throws a RuntimeException whose message includes the view model's source value.
 */
package app.login.coroutine

import com.cyvofen.magicacademy.login.ui.AccountVM

class LoginByPhoneErrorLogger(val viewModel: AccountVM) {

    operator fun invoke(): Nothing {
        throw RuntimeException("error type:${viewModel.source}")
    }

}
