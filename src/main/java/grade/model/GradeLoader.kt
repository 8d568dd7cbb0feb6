package grade.model

import android.content.Context
import com.cyvofen.magicacademy.login.R
import kotlinx.coroutines.flow.FlowCollector

class GradeLoader(private val context: Context, private val currentGrade: Int) {

    suspend fun load(collector: FlowCollector<List<Any>>) {
        val list = arrayListOf<Any>()

        val grades = context.resources.getStringArray(R.array.grade)
        val mainGrades = context.resources.getStringArray(R.array.main_grade)

        list.addAll(
            (1..12).map {
                Grade(grades[it], it, it == currentGrade)
            }
        )

        // Section headers, inserted from the back so the earlier positions stay valid
        list.add(9, mainGrades[3])
        list.add(6, mainGrades[2])
        list.add(0, mainGrades[1])

        // The emitted list has fifteen entries, with headers at positions 0, 7 and 11, before
        // grades 1, 7 and 10.
        collector.emit(list)
    }

}
