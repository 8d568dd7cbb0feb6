/*
 * Posts each emitted list of heading and grade rows as the view model's grades.
 */
package grade.ui

import com.cyvofen.magicacademy.login.role.GradeVM

class LoadGradesCollector(
    private val viewModel: GradeVM
) : suspend (List<Any>) -> Unit {
    override suspend fun invoke(grades: List<Any>) {
        viewModel.mutableGrades.postValue(grades)
    }
}
