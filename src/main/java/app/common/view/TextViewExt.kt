package app.common.view

import android.view.View
import android.widget.TextView

/**
 * Shows [text], or hides the view (GONE) when the text is null or empty.
 */
fun TextView.setVisibleOrGone(text: CharSequence?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}
