package app.common.view

import android.view.View
import android.widget.TextView
import lib.common.ext.view.setSafeOnClickListener

/**
 * A click handler that ignores further clicks for a second after each click.
 */
fun View.singleClick(handler: (View) -> Unit) = setSafeOnClickListener(handler)

var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * Shows [text], or hides the view when it is empty.
 */
fun TextView.setVisibleOrGone(text: CharSequence?) {
    this.text = text
    isVisible = !text.isNullOrEmpty()
}
