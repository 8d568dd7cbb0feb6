/*
 * Holds home-screen state that survives configuration changes: a page number plus a deduplicated
 * view of it, a user-type flag in both LiveData and Flow form, and a stored job and requested tab
 * index.
 */
package com.cyvofen.magicacademy.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.event.DebouncedMutableLiveData
import com.cyvofen.platform.api.UserManager
import com.cyvofen.platform.api.model.UserType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

class HomeVM(app: Application,
             userManager: UserManager,
) : AndroidViewModel(app) {

    val pageNumber: MutableLiveData<Int> = MutableLiveData<Int>()

    /**
     * Emits only when a value differs from the previous one. Setting pageNumber to 2 twice in a
     * row notifies observers of distinctPageNumber once.
     */
    val distinctPageNumber: LiveData<Int> = Transformations.distinctUntilChanged(pageNumber)

    val userTypeFlag: DebouncedMutableLiveData<Boolean> = DebouncedMutableLiveData<Boolean>()
    /**
     * Same object as userTypeFlag, but typed as read-only LiveData so observers cannot write to
     * it.
     */
    val userTypeFlagLive: LiveData<Boolean> = userTypeFlag

    // True unless the logged-in user is a normal user (also true when nobody is logged in).
    val userTypeFlow: Flow<Boolean> = userManager.loggedInUser
        .shareIn(viewModelScope, SharingStarted.Lazily, 1)
        .map { user ->
            user?.userType != UserType.NORMAL
        }

    var job: Job?

    var requestedTab: Int

    init {
        job = null
        requestedTab = 0
    }
}
