/*
 * Click handler that requests an SMS captcha only when the entered phone is valid. It hides the
 * keyboard, chooses the captcha type from the view model's source, and turns the auth service's
 * request flow into LiveData observed by the activity, so the request runs while the activity's
 * lifecycle is at least started.
 */
package app.login.coroutine

import android.view.View
import androidx.lifecycle.asLiveData
import app.bootstrap.log.Logger
import app.util.showErrorMessage
import app.util.showToast
import com.cyvofen.magicacademy.login.R
import com.cyvofen.magicacademy.login.ui.AccountVM
import com.cyvofen.magicacademy.login.ui.AccountVerificationActivity
import com.cyvofen.platform.api.SmsCaptcha
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class SmsCaptchaClickListener(private val activity: AccountVerificationActivity): (View) -> Unit {

    override fun invoke(view: View) {
        if(activity.isPhoneValid()){
            activity.clearFocusAndHideKeyboard()
            fun getSmsCaptcha(viewModel: AccountVM): Flow<Unit> {
                val source = viewModel.source
                val phone = activity.binding.phone.text.toString()
                // Sources 3 and 4 ask for a login-or-register code; every other source, including
                // unknown values, asks for a new-binding code.
                val smsCaptchaType = when (source) {
                    3, 4 -> {
                        SmsCaptcha.LOGIN_OR_REG
                    }
                    else -> {
                        SmsCaptcha.NEW_BINDING
                    }
                }
                return viewModel.authService.requestSms(phone, smsCaptchaType)
                    .onStart {
                        viewModel.mutableLoading.value = true
                    }.catch { e ->
                        viewModel.showErrorMessage(e)
                        Logger.errorWithStack("AccountVM", "", e)
                        viewModel.mutableLoading.value = false
                    }.onEach {
                        viewModel.mutableLoading.value = false
                        viewModel.showToast(R.string.verify_toast_sms_captcha_sent)
                    }.map { }
            }
            // The empty observer makes the LiveData active, which is what starts collecting the
            // flow.
            getSmsCaptcha(activity.viewModel)
                .asLiveData().observe(activity) { }
        }
    }

}
