/*
 * Handles a tap on a grade by posting loading and asking the user manager to update the activity's
 * role to that grade. The resulting flow runs in the view model's scope, where the error or
 * success handler clears loading.
 */
package grade.ui

import androidx.lifecycle.viewModelScope
import com.cyvofen.magicacademy.login.role.UserGradeActivity
import grade.model.Grade
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GradeSelectListener(
    private val activity: UserGradeActivity
) : (Grade) -> Unit {
    override fun invoke(grade: Grade) {
        val vm = activity.viewModel
        val role = activity.role
        vm.mutableLoading.postValue(true)
        vm.userManager.value
            .updateRole(role, grade.grade)
            .catch(SelectGradeErrorHandler(vm))
            .onEach(SelectGradeSuccessHandler(vm, grade))
            .launchIn(vm.viewModelScope)
    }

}
