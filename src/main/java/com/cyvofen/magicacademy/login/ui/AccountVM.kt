/*
 * Holds login-page state for the page given by source and sends SMS code requests through the
 * injected AuthService. loginState and inputState expose the same MutableLiveData, and error is
 * the same object as mutableError, so a write under either name reaches the same observers. The
 * request flow toggles the inherited loading value and reports failures through error.
 */
package com.cyvofen.magicacademy.login.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel.ScopedViewModel
import com.cyvofen.magicacademy.login.R
import com.cyvofen.platform.api.AuthService
import com.cyvofen.platform.api.LoginResult
import com.cyvofen.platform.api.SmsCaptcha
import com.cyvofen.platform.api.stats.StatsService
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import lib.android.kit.ext.toast
import org.koin.core.component.inject

class AccountVM(app: Application, val source: Int, val autoLogin: Boolean) : ScopedViewModel(app) {
    /**
     * The service is resolved on the first read of authService, with synchronized initialization
     * so concurrent first reads share one instance.
     */
    private val authServiceLazy = inject<AuthService>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    val statsServiceLazy = inject<StatsService>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    val authService: AuthService get() {
        return authServiceLazy.value
    }

    var mutableLoginState = MutableLiveData<Pair<Boolean, Boolean>>()
    val loginState: LiveData<Pair<Boolean, Boolean>> = mutableLoginState
    val inputState get() = mutableLoginState

    val mutableLoading get() = loading

    val mutableError = MutableLiveData<Throwable>()
    val error: MutableLiveData<Throwable> = mutableError

    val success = MutableLiveData<LoginResult>()

    /**
     * Asks for an SMS code: a login-or-register code on the login pages (3, 4), a new-binding code
     * otherwise; a failure goes to error.
     */
    fun requestSmsCaptcha(phone: String) {
        val type = when (source) {
            3, 4 -> SmsCaptcha.LOGIN_OR_REG
            else -> SmsCaptcha.NEW_BINDING
        }
        // Nothing runs until launchIn; collection lives in viewModelScope, so it is cancelled when
        // the view model is cleared.
        authService.requestSms(phone, type)
            .onStart { loading.value = true }
            .catch { e ->
                loading.value = false
                // catch sits before onEach, so it only sees failures from requestSms itself; it
                // ends the flow without emitting, and loading must be reset here too.
                error.value = e
            }.onEach {
                loading.value = false
                // Runs once per value the request flow emits.
                getApplication<Application>().toast(R.string.verify_toast_sms_captcha_sent)
            }.launchIn(viewModelScope)
    }
}
