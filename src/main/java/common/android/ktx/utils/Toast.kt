/*
 * Shows a toast from a string resource through the kit's toast extension.
 */
package common.android.ktx.utils

import android.content.Context
import androidx.annotation.StringRes
import lib.android.kit.ext.toast as showToast

fun Context.toast(@StringRes resId: Int) = showToast(resId)
