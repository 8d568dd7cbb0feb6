package app.common.ext

import androidx.lifecycle.AndroidViewModel
import com.cyvofen.magicacademy.R
import lib.android.kit.ext.toast

/**
 * Toasts the error's message, or the network error text when it has none.
 */
fun AndroidViewModel.showNetworkErrorToast(error: Throwable) {
    val app = getApplication<android.app.Application>()
    app.toast(error.message?.takeIf { it.isNotBlank() } ?: app.getString(R.string.common_network_error))
}

/**
 * A failed request's error, as showNetworkErrorToast shows it.
 */
fun AndroidViewModel.handleError(error: Throwable) = showNetworkErrorToast(error)
