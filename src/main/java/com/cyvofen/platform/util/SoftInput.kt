/*
 * Wrappers that show or hide the soft keyboard for a view through KeyboardUtils.
 */
package com.cyvofen.platform.util

import android.view.View
import shared.base.core.util.KeyboardUtils

fun showSoftInput(view: View) = KeyboardUtils.show(view)

fun hideSoftInput(view: View) = KeyboardUtils.hide(view)
