package app.extensions

import android.app.Activity
import android.content.Context
import lib.android.kit.ext.setWaitScreen
import lib.android.kit.ext.toast

object AppUtils {
    /**
     * Shows or hides a spinner over the whole page that takes every touch while it shows.
     */
    @JvmStatic
    fun showLoading(activity: Activity, show: Boolean) = activity.setWaitScreen(show)

    @JvmStatic
    fun showToast(context: Context, resId: Int) = context.toast(resId)
}
