/*
 * Runs for each value the role update emits and ignores that value. It clears loading and posts
 * the chosen grade's grade as the selected one.
 */
package grade.ui

import com.cyvofen.magicacademy.login.role.GradeVM
import grade.model.Grade

class SelectGradeSuccessHandler(
    private val viewModel: GradeVM,
    val grade: Grade
) : suspend (Any) -> Unit {
    override suspend fun invoke(result: Any) {
        viewModel.mutableLoading.postValue(false)
        viewModel.mutableSelectedGrade.postValue(grade.grade)
    }

}
