package com.cyvofen.magicacademy.login.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel.ScopedViewModel
import com.cyvofen.platform.api.AuthService
import com.cyvofen.platform.api.stats.StatsService
import org.koin.core.component.inject

class AccountVM(app: Application, val source: Int, val autoLogin: Boolean) : ScopedViewModel(app) {
    /**
     * Resolved once on first access; SYNCHRONIZED keeps concurrent first reads from resolving
     * twice.
     */
    private val authServiceLazy = inject<AuthService>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val statsServiceLazy = inject<StatsService>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    fun getAuthService(): AuthService {
        return authServiceLazy.value
    }

    /**
     * loginState wraps this first instance, so reassigning the var leaves its observers on the old
     * one.
     */
    var mutableLoginState = MutableLiveData<Pair<Boolean, Boolean>>()
    val loginState: LiveData<Pair<Boolean, Boolean>> = mutableLoginState

    val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    val mutableError = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = mutableError
}
