/*
 * Holds the grade list, a loading flag and a selected grade as LiveData for the grade screen, and
 * fills the list from GradeModelUtil's flow.
 */
package com.cyvofen.magicacademy.login.role

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import grade.model.GradeModelUtil
import com.cyvofen.platform.api.UserManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GradeVM(app: Application) : AndroidViewModel(app), KoinComponent {

  private val mutableGrades = MutableLiveData<List<Any>>()
  val grades: LiveData<List<Any>> = mutableGrades

  val mutableLoading = MutableLiveData<Boolean>()
  val loading: LiveData<Boolean> = mutableLoading

  val mutableSelectedGrade = MutableLiveData<Int>()
  val selectedGrade: LiveData<Int> = mutableSelectedGrade

  private val gradeRepository by inject<GradeModelUtil>()

  val userManager = inject<UserManager>()

  /**
   * Every emission replaces the list and clears loading. The flow is collected in viewModelScope
   * on the main thread, so setting value directly is allowed. Each call starts another collection,
   * which runs until the model is cleared; this class only ever sets loading to false.
   */
  fun loadGrades(forGrade: Int) {
    gradeRepository.loadGrades(getApplication(), forGrade).onEach {
      mutableGrades.value = it
      mutableLoading.value = false
    }.launchIn(viewModelScope)
  }

}
