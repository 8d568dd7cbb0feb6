package com.cyvofen.platform.extensions

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import app.extensions.AppUtils

fun View.onClick(action: (View) -> Unit) = setOnClickListener(action)

/**
 * Calls [action] with the text after each change.
 */
fun TextView.onTextChange(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = action(s?.toString() ?: "")
    })
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.isDisplayed(): Boolean = visibility == View.VISIBLE

fun TextView.showText(text: CharSequence?) {
    this.text = text
    setVisible(true)
}

fun Activity.showLoading(show: Boolean) = AppUtils.showLoading(this, show)
