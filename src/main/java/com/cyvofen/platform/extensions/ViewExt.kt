/*
 * Short-named helpers that delegate to the common.android.ui.ext extensions. showText sets the
 * text and shows the view in one call.
 */
package com.cyvofen.platform.extensions

import app.ui.text.TextChangeWatcher

import android.app.Activity
import android.view.View
import android.widget.TextView
import common.android.ui.ext.setLoading
import common.android.ui.ext.setOnClick
import common.android.ui.ext.visible

fun View.onClick(action: (View) -> Unit) = setOnClick(action)

/**
 * Calls [action] with the text after each change.
 */
fun TextView.onTextChange(action: (String) -> Unit) = addTextChangedListener(TextChangeWatcher(action))

fun View.setVisible(visible: Boolean) = visible(visible)

/**
 * True only for VISIBLE; INVISIBLE and GONE both give false, and parent visibility is not checked.
 */
fun View.isDisplayed(): Boolean = visibility == View.VISIBLE

fun TextView.showText(text: CharSequence?) {
    this.text = text
    visible(true)
}

fun Activity.showLoading(show: Boolean) = setLoading(show)
