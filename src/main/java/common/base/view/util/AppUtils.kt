package common.base.view.util

import android.app.Activity
import lib.android.kit.ext.setWaitScreen

object AppUtils {
    /**
     * Shows or hides the page's wait screen; a null flag hides it.
     */
    @JvmStatic
    fun showLoading(activity: Activity, loading: Boolean?) = activity.setWaitScreen(loading == true)
}
