package com.cyvofen.platform.service.webcontainer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyvofen.magicacademy.platform.service.R

/**
 * The web container's error view (icon, tip and retry), shown in place of a page that failed to load.
 */
class WebBlankView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Shows or hides the view, fading when [animate].
     */
    fun show(show: Boolean, animate: Boolean) {
        visibility = if (show) View.VISIBLE else View.GONE
        if (animate) {
            startAnimation(AnimationUtils.loadAnimation(context, if (show) R.anim.alpha_fade_in else R.anim.alpha_fade_out))
        }
    }
}
