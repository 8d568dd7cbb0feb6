package grade.model

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The grade list for the grade page: GradeLoader's list (grades 1..12 with their section titles), once.
 */
class GradeModelUtil {
    fun loadGrades(context: Context, currentGrade: Int): Flow<List<Any>> = flow {
        GradeLoader(context, currentGrade).load(this)
    }
}
