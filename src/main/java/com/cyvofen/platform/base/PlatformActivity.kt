/*
 * Base activity for the app's screens. On API 26 only, when the window is translucent or floating,
 * it calls AppUtils.fixOrientation, both before creation and before each orientation request. On
 * the first onCreate it reads the theme attribute windowStatusBarExtended; when that is nonzero,
 * it clears translucent status and lays content out behind the status bar. ARouter then injects
 * fields.
 */
package com.cyvofen.platform.base

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvofen.magicacademy.base.R
import app.bootstrap.log.Logger
import lib.base.util.app.AppUtils

abstract class PlatformActivity : AppCompatActivity() {

    var statusBarInitialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The check runs before super.onCreate, so the adjustment comes before base creation; any
        // SDK level other than 26 skips it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && AppUtils.isTranslucentOrFloating(this)) {
            Logger.warn(TAG, "fix transparent crash in Oreo")
            AppUtils.fixOrientation(this)
        }

        super.onCreate(savedInstanceState)

        // The flag is a public var, so a subclass that sets it to true before super.onCreate skips
        // the status bar setup.
        if (!statusBarInitialized) {
            statusBarInitialized = true
            // 只在支持沉浸式的环境初始化
            val typedValue = TypedValue()
            // A fresh TypedValue has data 0, so if the theme does not resolve the attribute, the
            // branch below is skipped.
            theme.resolveAttribute(R.attr.windowStatusBarExtended , typedValue, true)

            if (typedValue.data != 0) {
                window.attributes =
                    window.attributes.apply {
                        // ANDing with the inverse clears only FLAG_TRANSLUCENT_STATUS and keeps
                        // other flags; the attributes are reassigned so the window applies the
                        // change.
                        flags = flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
                    }

                // ORs in the layout flags while the existing visibility bits stay set.
                window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
        }

        ARouter.getInstance().inject(this)
    }

    /**
     * Applies the same API 26 check as onCreate to every later orientation request before passing
     * it on.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && AppUtils.isTranslucentOrFloating(this)) {
            Logger.warn(TAG, "fix transparent crash in Oreo: set orientation")
            AppUtils.fixOrientation(this)
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    companion object {
        @JvmField
        val TAG: String = PlatformActivity::class.java.simpleName
    }
}
