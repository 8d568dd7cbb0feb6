/*
 * Small extensions for text listeners, the wait screen, click handlers, toasts and visibility;
 * they delegate to the platform and kit calls.
 */
package common.android.ui.ext

import android.app.Activity
import android.content.Context
import android.text.Editable
import app.ui.text.TextChangeWatcher
import android.view.View
import android.widget.TextView
import lib.android.kit.ext.setWaitScreen
import lib.android.kit.ext.toast

/**
 * Calls [afterChanged] with the text after each change.
 */
fun TextView.addTextChanged(afterChanged: (Editable) -> Unit) =
    addTextChangedListener(TextChangeWatcher { afterChanged(editableText) })

fun Activity.setLoading(loading: Boolean) = setWaitScreen(loading)

/**
 * Accepts a Kotlin lambda and passes it as the View.OnClickListener.
 */
fun View.setOnClick(action: (View) -> Unit) = setOnClickListener(action)

fun Context.showToast(resId: Int) = toast(resId)

fun View.visible(visible: Boolean) {
    // Hiding uses GONE, so the view also gives up its layout space; this never sets INVISIBLE.
    visibility = if (visible) View.VISIBLE else View.GONE
}
