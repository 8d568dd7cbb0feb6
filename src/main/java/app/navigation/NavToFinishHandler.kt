/*
 * Finishes the fragment's host activity when a navigation flow ends without error and the param
 * asks for a replace; a detached fragment's null activity is skipped.
 */
package app.navigation

import androidx.fragment.app.Fragment
import com.cyvofen.platform.service.webcontainer.contract.NavToParam

class NavToFinishHandler(
    private val param: NavToParam,
    private val fragment: Fragment
) {
    fun handle(error: Throwable?) {
        if (error == null) {
            // success
            if (param.isReplace) {
                with(fragment.activity) {
                    this?.finish()

                }
            }
        }
    }
}
