package com.cyvofen.magicacademy.personal

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.personal.info.BirthdayMapper
import app.personal.info.GenderMapper
import app.personal.info.PositionNameMapper
import app.viewmodel.ScopedViewModel
import com.cyvofen.platform.api.UserManager
import com.cyvofen.platform.api.model.Gender
import com.cyvofen.platform.api.model.PersonalInfo
import com.cyvofen.platform.api.model.User
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.get
import unnamed.UserFieldExtractor

class PersonalInfoVM(app: Application) : ScopedViewModel(app) {

    /**
     * The property initializers below read userManager, so this resolves while the view model is
     * being constructed.
     */
    private val userManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<UserManager>()
    }

    val userManager: UserManager
        get() = userManagerLazy.value

    /**
     * The flow is collected only while the LiveData has active observers, within the view model's
     * scope.
     */
    val loggedInUser: LiveData<User> = userManager.loggedInUser.asLiveData(viewModelScope.coroutineContext)

    val personalInfo: LiveData<PersonalInfo> = userManager.currentPersonalInfo.asLiveData(viewModelScope.coroutineContext)

    val nickname: LiveData<String> = Transformations.map(loggedInUser, UserFieldExtractor(3))

    val avatarUrl: LiveData<String> = Transformations.map(loggedInUser, UserFieldExtractor(4))

    /**
     * Gender, birthday and position are all derived from personalInfo, so each new value of it
     * recomputes all three.
     */
    val gender: LiveData<Gender> = Transformations.map(personalInfo, GenderMapper())

    val birthdayMillis: LiveData<Long> = Transformations.map(personalInfo, BirthdayMapper())

    val positionName: LiveData<String> = Transformations.map(personalInfo, PositionNameMapper(app))
}
