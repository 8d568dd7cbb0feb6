/*
 * A view model whose only member is an AuthService that Koin resolves lazily, on first access.
 */
package com.cyvofen.magicacademy.login.ui

import android.app.Application

import app.viewmodel.ScopedViewModel

import com.cyvofen.platform.api.AuthService

import org.koin.core.component.inject

class LoginViewModel(application: Application) : ScopedViewModel(application) {

    companion object {
        const val TAG = "LoginViewModel"
    }

    val authService: AuthService by inject()

}
