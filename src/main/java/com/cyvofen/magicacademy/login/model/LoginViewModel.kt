/*
 * Exposes a nullable pair of flags as read-only login state and lazily fetches an AuthService.
 */
package com.cyvofen.magicacademy.login.model

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cyvofen.platform.api.AuthService

import d.a.a.b.a.a.b_2

class LoginViewModel(application: Application) : b_2(application) {
    private var mutableLoginState = MutableLiveData<Pair<Boolean, Boolean>?>()
    /**
     * Typed as LiveData so only this class can post new values.
     */
    val loginState: LiveData<Pair<Boolean, Boolean>?> = mutableLoginState


    // Resolved from the Koin root scope, without qualifier or parameters
    private val authServiceHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().a.c().c(AuthService::class, null, null) as AuthService
    }
    /**
     * The first call runs the lookup under a lock; later calls return the cached instance.
     */
    fun authService(): AuthService = authServiceHolder.value


}
