/*
 * Lets the user pick between a student area and a parent area, and ignores the back key. onCreate
 * builds the binding by hand, checks each required view and throws with the first missing ID. It
 * then hooks the two areas to UserIdentityRoleHandler, passing 0 for the student area and 1 for
 * the parent area. A RESULT_OK for request 101 is passed on to this screen's caller, and the
 * screen closes.
 */
package com.cyvofen.magicacademy.login.role

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.account.binding.ActivityUserIdentityBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvofen.magicacademy.login.R
import com.cyvofen.platform.base.PlatformActivity
import org.koin.android.ext.android.inject
import shared.android.support.utils.AppUtils
import unnamed.UserIdentityRoleHandler

@Route(path = "/user/role/identity")
class UserIdentityActivity : PlatformActivity() {

    val routerLazy = inject<ARouter>()

    private lateinit var binding: ActivityUserIdentityBinding

    /**
     * Left empty so the back key does nothing; onActivityResult is where this class finishes
     * itself.
     */
    override fun onBackPressed() {
        // 屏蔽返回键
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            101 -> {
                // Results other than RESULT_OK, and any other request code, leave the screen open.
                if (Activity.RESULT_OK == resultCode) {
                    setResult(resultCode, data)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_user_identity, null, false)
        // missingId tracks the view being looked up so the exception names it; binding is assigned
        // only when all four views exist.
        var missingId = R.id.parent_bg
        val parentBg = view.findViewById<View>(missingId)
        if (parentBg != null) {
            missingId = R.id.student_bg
            val studentBg = view.findViewById<View>(missingId)
            if (studentBg != null) {
                missingId = R.id.title
                val title = view.findViewById<TextView>(missingId)
                if (title != null) {
                    missingId = R.id.title_tip
                    val titleTip = view.findViewById<TextView>(missingId)
                    if (titleTip != null) {
                        binding = ActivityUserIdentityBinding(view as ConstraintLayout, parentBg, studentBg, title, titleTip)

                        setContentView(binding.rootView)

                        AppUtils.setClickListener(binding.studentBg, listener = UserIdentityRoleHandler(0, this))
                        AppUtils.setClickListener(binding.parentBg, listener = UserIdentityRoleHandler(1, this))

                        // 打点
                        AppUtils.stats(this).enqueue(
                                "magic_login",
                                "login_user_identity_page"
                        )
                        // Returns before the throw below, which is reached only when a view lookup
                        // fails.
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
