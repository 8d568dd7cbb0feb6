/*
 * Helpers on Context and Activity: dp to pixel conversion, delayed work on the page's view, short
 * toasts, and a full-page wait overlay. setWaitScreen creates the overlay on first show inside the
 * content view. Later calls and waitScreenOn find it again by its tag.
 */
package lib.android.kit.ext

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast

private const val WAIT_SCREEN = "wait_screen"

/**
 * dp in pixels, for this context's screen.
 */
fun Context.dp(value: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

/**
 * Runs [action] on the main thread after [delayMillis].
 */
fun Activity.runDelayed(delayMillis: Long, action: () -> Unit) {
    // Posting through the decor view runs the action on the main thread once the delay has passed.
    window.decorView.postDelayed(action, delayMillis)
}

fun Context.toast(text: CharSequence) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

fun Context.toast(resId: Int) = toast(getString(resId))

/**
 * Shows or hides a spinner over the whole page that takes every touch while it shows.
 */
fun Activity.setWaitScreen(show: Boolean) {
    val content = findViewById<ViewGroup>(android.R.id.content)
    // The tag lets each call find the overlay an earlier call added, so a page never gets a second
    // one.
    var screen = content.findViewWithTag<View>(WAIT_SCREEN)
    if (screen == null) {
        // Hiding before the overlay exists creates nothing.
        if (!show) return
        screen = FrameLayout(this).apply {
            tag = WAIT_SCREEN
            // Being clickable makes the overlay consume touches, so views beneath it get none
            // while it shows.
            isClickable = true
            setBackgroundColor(0x66000000)
            addView(ProgressBar(context), FrameLayout.LayoutParams(dp(48f), dp(48f), Gravity.CENTER))
        }
        content.addView(screen, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
    // Hiding uses GONE instead of removing the view, so the next show reuses the same overlay.
    screen.visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * False when the overlay was never created as well as when it is hidden.
 */
fun Activity.waitScreenOn(): Boolean =
    findViewById<ViewGroup>(android.R.id.content).findViewWithTag<View>(WAIT_SCREEN)?.visibility == View.VISIBLE
