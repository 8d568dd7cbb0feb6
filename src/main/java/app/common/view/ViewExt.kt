package app.common.view

import android.view.View
import android.widget.TextView
import app.common.ext.setOnSingleClickListener
import common.android.ui.ext.visible

/**
 * A click handler that ignores further clicks for a second after each click.
 */
fun View.singleClick(handler: (View) -> Unit) = setOnSingleClickListener(handler)

var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) = visible(value)

/**
 * Shows [text], or hides the view when it is empty.
 */
fun TextView.setVisibleOrGone(text: CharSequence?) {
    this.text = text
    isVisible = !text.isNullOrEmpty()
}
