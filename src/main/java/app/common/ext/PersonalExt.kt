package app.common.ext

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import common.ext.showError
import common.android.ktx.utils.toast as showToast

fun View.onClick(action: (View) -> Unit) = setOnClickListener(action)

fun Context.toast(@StringRes resId: Int) = showToast(resId)

fun AndroidViewModel.handleError(error: Throwable) = showError(error)
