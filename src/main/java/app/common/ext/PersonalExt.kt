/*
 * Short aliases: onClick forwards to setOnClick, and Context.toast shows a string resource through
 * the kit's toast.
 */
package app.common.ext

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import common.android.ui.ext.setOnClick
import lib.android.kit.ext.toast as showToast

fun View.onClick(action: (View) -> Unit) = setOnClick(action)

fun Context.toast(@StringRes resId: Int) = showToast(resId)
