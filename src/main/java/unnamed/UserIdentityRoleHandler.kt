/*
 * Opens the /user/role/grade page with type 2, passing role 1 for id 0 or role 2 for id 1; any
 * other id throws NullPointerException.
 */
package unnamed

import android.view.View
import com.cyvofen.magicacademy.login.role.UserIdentityActivity

/**
 * Opens the grade selection page for the chosen role; [id] selects the role.
 */
class UserIdentityRoleHandler(private val id: Int, private val target: Any?) : (View) -> Unit {

    override fun invoke(view: View) {
        val activity = target as UserIdentityActivity
        when (id) {
            0 -> {
                // Passing the activity and 101 makes ARouter start the page for a result, which
                // comes back to this activity under request code 101.
                activity.routerLazy.value
                    .build("/user/role/grade")
                    .withInt("type", 2)
                    .withInt("role", 1)
                    .navigation(activity, 101)
            }
            1 -> {
                activity.routerLazy.value
                    .build("/user/role/grade")
                    .withInt("type", 2)
                    .withInt("role", 2)
                    .navigation(activity, 101)
            }
            else -> throw NullPointerException()
        }
    }
}
