/*
 * Exposes the signed-in user's profile to the UI as LiveData and sends gender and birthday updates
 * through UserManager. Two UserManager streams become LiveData, and each displayed field is a map
 * over one of them. Updates run as flows launched in viewModelScope, with start, error and
 * completion callbacks that receive this view model.
 */
package com.cyvofen.magicacademy.personal

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.personal.info.BirthdayMapper
import app.personal.info.GenderMapper
import app.personal.info.PositionNameMapper
import app.personal.info.UpdateBirthDayDoneAction
import app.personal.info.UpdateBirthDayErrorHandler
import app.personal.info.UpdateBirthDayStartAction
import app.personal.info.UpdateGenderDoneAction
import app.personal.info.UpdateGenderErrorHandler
import app.personal.info.UpdateGenderStartAction
import app.viewmodel.ScopedViewModel
import com.cyvofen.platform.api.UserManager
import com.cyvofen.platform.api.model.Gender
import com.cyvofen.platform.api.model.PersonalInfo
import com.cyvofen.platform.api.model.User
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.koin.core.component.get
import unnamed.UserFieldExtractor

class PersonalInfoVM(app: Application) : ScopedViewModel(app) {

    /**
     * The property initializers below read userManager during construction, so this lookup
     * resolves while the object is being built.
     */
    private val userManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<UserManager>()
    }

    val userManager: UserManager
        get() = userManagerLazy.value

    /**
     * This must be declared before nickname and avatarUrl, because initializers run in order and
     * those maps need this reference already set.
     */
    val loggedInUser: LiveData<User?> = userManager.loggedInUser.asLiveData(viewModelScope.coroutineContext)

    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    val personalInfo: LiveData<PersonalInfo?> = userManager.currentPersonalInfo.asLiveData(viewModelScope.coroutineContext)

    val nickname: LiveData<String> = Transformations.map(loggedInUser, UserFieldExtractor(3))

    val avatarUrl: LiveData<String> = Transformations.map(loggedInUser, UserFieldExtractor(4))

    /**
     * The mapper runs each time personalInfo emits, including when it emits null, since the source
     * type is nullable.
     */
    val gender: LiveData<Gender> = Transformations.map(personalInfo, GenderMapper())

    val birthdayMillis: LiveData<Long> = Transformations.map(personalInfo, BirthdayMapper())

    val positionName: LiveData<String> = Transformations.map(personalInfo, PositionNameMapper(app))

    /**
     * The start action runs before the update, the catch covers errors from both, and completion
     * runs after the catch whether the update succeeded or failed.
     */
    fun updateSex(gender: Gender) {
        // The chain is cold and does nothing until launchIn collects it in viewModelScope, which
        // cancels the update if the view model is cleared.
        userManager.updateSex(gender)
            .onStart { UpdateGenderStartAction(this@PersonalInfoVM) }
            .catch { UpdateGenderErrorHandler(it, this@PersonalInfoVM) }
            .onCompletion { UpdateGenderDoneAction(this@PersonalInfoVM) }
            .launchIn(viewModelScope)
    }

    fun updateBirthday(birthday: Long) {
        // Each call launches a separate collection, so two quick calls run two overlapping
        // updates.
        userManager.updateBirthDay(birthday)
            .onStart { UpdateBirthDayStartAction(this@PersonalInfoVM) }
            .catch { UpdateBirthDayErrorHandler(it, this@PersonalInfoVM) }
            .onCompletion { UpdateBirthDayDoneAction(this@PersonalInfoVM) }
            .launchIn(viewModelScope)
    }
}
