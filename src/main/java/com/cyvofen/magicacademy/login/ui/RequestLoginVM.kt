package com.cyvofen.magicacademy.login.ui

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.viewmodel.ScopedViewModel

import com.cyvofen.platform.api.AuthService

import org.koin.core.component.inject

class RequestLoginVM(application: Application) : ScopedViewModel(application) {
    companion object {
        val TAG = LoginViewModel::class.java.simpleName
    }

    /**
     * Koin resolves authService lazily, on first access, as in LoginViewModel.
     */
    val authService: AuthService by inject()

    /**
     * Each state keeps a mutable holder, posted by the login handlers, exposed as read-only
     * LiveData to the page.
     */
    val mutableNeedRole = MutableLiveData<Boolean>()

    val needRole: LiveData<Boolean> = mutableNeedRole

    val mutableError = MutableLiveData<Boolean>()

    val error: LiveData<Boolean> = mutableError

    val mutableResult = MutableLiveData<Boolean>()

    val result: LiveData<Boolean> = mutableResult
}
