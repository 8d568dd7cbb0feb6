package common.ext

import androidx.lifecycle.AndroidViewModel
import com.cyvofen.magicacademy.base.R
import common.android.ktx.utils.toast

/**
 * Toasts the error's message, or the general failure text when it has none.
 */
fun AndroidViewModel.showError(error: Throwable) {
    val app = getApplication<android.app.Application>()
    app.toast(error.message?.takeIf { it.isNotBlank() } ?: app.getString(R.string.base_toast_failed))
}
