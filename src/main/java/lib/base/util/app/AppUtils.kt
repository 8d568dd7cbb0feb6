package lib.base.util.app

import android.app.Activity
import android.content.pm.ActivityInfo

object AppUtils {
    /**
     * True when the activity's theme makes its window translucent or floating.
     */
    @JvmStatic
    fun isTranslucentOrFloating(activity: Activity): Boolean {
        val attrs = activity.obtainStyledAttributes(
            intArrayOf(android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating)
        )
        try {
            return attrs.getBoolean(0, false) || attrs.getBoolean(1, false)
        } finally {
            attrs.recycle()
        }
    }

    /**
     * Android 8.0 throws when a translucent activity asks for a fixed orientation: drop the request.
     */
    @JvmStatic
    fun fixOrientation(activity: Activity) {
        val field = Activity::class.java.getDeclaredField("mActivityInfo").apply { isAccessible = true }
        (field.get(activity) as ActivityInfo).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
