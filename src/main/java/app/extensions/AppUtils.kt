package app.extensions

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import common.android.ktx.utils.toast

object AppUtils {
    private const val LOADING = "loading"

    /**
     * Shows or hides a spinner over the whole page that takes every touch while it shows.
     */
    @JvmStatic
    fun showLoading(activity: Activity, show: Boolean) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        var screen = content.findViewWithTag<View>(LOADING)
        if (screen == null) {
            if (!show) return
            screen = FrameLayout(activity).apply {
                tag = LOADING
                isClickable = true
                addView(ProgressBar(activity), FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
            }
            content.addView(screen, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        screen.visibility = if (show) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, resId: Int, duration: Int = Toast.LENGTH_SHORT) = context.toast(resId, duration)
}
