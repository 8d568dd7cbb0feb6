/*
 * Shows a grid of grades to pick from, with texts chosen by the routed type and role extras.
 * onCreate wires GradeVM's grade list, loading flag and selected grade to observers and asks the
 * model to load grades for the grade extra. It then attaches the grid layout, the spacing and the
 * adapter. Type 1 is an update screen with a close icon and a slide-down exit. Other types pick
 * student or parent texts by role, and a vacation or normal title by whether it is a summer month.
 */
package com.cyvofen.magicacademy.login.role

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.binding.ActivityUserGradeBinding
import grade.ui.CancelClickListener
import grade.ui.GradeAdapter
import grade.ui.GradeItemDecoration
import grade.ui.GradeListObserver
import grade.ui.GradeResultObserver
import grade.ui.GradeSelectListener
import grade.ui.GradeSpanSizeLookup
import grade.ui.LoadingStateObserver
import app.util.calendar.CalendarUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvofen.magicacademy.login.R
import com.cyvofen.platform.base.PlatformActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import shared.android.support.utils.AppUtils

@Route(path = "/user/role/grade")
class UserGradeActivity : PlatformActivity() {

    companion object {

        const val ZERO = 0
    }

    /**
     * UserGradeActivity$$ARouter$$Autowired copies intent int extras into these three fields, and
     * these defaults stay when an extra is absent.
     */
    @Autowired(name = "type")
    @JvmField
    var type = 2

    @Autowired(name = "role")
    @JvmField
    var role = 1

    @Autowired(name = "grade")
    @JvmField
    var grade = 0

    val binding by lazy {
        val view = LayoutInflater.from(this).inflate(R.layout.activity_user_grade, null, false)
        // missingId always holds the ID being looked up, so the exception names the first view not
        // found; for example, a layout without title_tip reports that ID's resource name.
        var missingId = R.id.back
        val back = view.findViewById<ImageView>(missingId)
        if (back != null) {
            missingId = R.id.grades
            val grades = view.findViewById<RecyclerView>(missingId)
            if (grades != null) {
                missingId = R.id.title
                val title = view.findViewById<TextView>(missingId)
                if (title != null) {
                    missingId = R.id.title_tip
                    val titleTip = view.findViewById<TextView>(missingId)
                    if (titleTip != null) {
                        return@lazy ActivityUserGradeBinding(view as ConstraintLayout, back, grades, title, titleTip)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    val gradeAdapter by lazy {
        // Captures type at first access, which happens in onCreate; later changes to type do not
        // reach the adapter.
        GradeAdapter(type, GradeSelectListener(this))
    }

    val viewModel by viewModel<GradeVM>()

    override fun finish() {
        super.finish()

        // Called after super.finish() so the bottom slide-out replaces the default exit
        // transition.
        if (type == 1) {
            overridePendingTransition(R.anim.anim_none, R.anim.anim_bottom_out)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)

        // These observers are lifecycle-aware, so values emitted while loadGrades runs here reach
        // them only once the activity is started, by which time the adapter below is attached.
        viewModel.grades.observe(this, GradeListObserver(this))
        viewModel.loading.observe(this, LoadingStateObserver(this))
        viewModel.selectedGrade.observe(this, GradeResultObserver(this))

        viewModel.loadGrades(grade)

        // Three columns; GradeSpanSizeLookup decides how many of them each item fills.
        binding.grades.layoutManager = GridLayoutManager(this, 3).also {
            it.spanSizeLookup = GradeSpanSizeLookup(this)
        }

        // 12dp between columns and above each row of grades, 24dp above each section title.
        binding.grades.addItemDecoration(
                GradeItemDecoration(
                        AppUtils.dp(this, 12f),
                        AppUtils.dp(this, 12f),
                        AppUtils.dp(this, 24f)
                )
        )

        binding.grades.adapter = gradeAdapter

        binding.back.setOnClickListener(CancelClickListener(this))

        if (type == 1) {
            binding.titleTip.setText(R.string.identity_update_grade_hint)
            binding.title.setText(R.string.identity_update_grade_title)
            binding.back.setImageResource(R.drawable.ic_close)
        } else {
            // Role 1 gets the student texts; any other role gets the parent texts.
            if (role == 1) {
                binding.titleTip.setText(R.string.identity_choose_grade_student_hint)

                // The title switches to the vacation text when CalendarUtil reports a summer
                // month.
                binding.title.setText(if (CalendarUtil.isSummerMonth()) {
                    R.string.identity_choose_grade_student_vacation
                } else {
                    R.string.identity_choose_grade_student_normal
                })
            } else {
                binding.titleTip.setText(R.string.identity_choose_grade_parent_hint)

                binding.title.setText(if (CalendarUtil.isSummerMonth()) {
                    R.string.identity_choose_grade_parent_vacation
                } else {
                    R.string.identity_choose_grade_parent_normal
                })
            }
        }

        // 打点
        AppUtils.stats(this).enqueue(
                "magic_login",
                "login_user_grades_page"
        )
    }
}
