package common.ext

import androidx.lifecycle.AndroidViewModel
import app.common.ext.showNetworkErrorToast

/**
 * Toasts the error's message, or the network error text when it has none.
 */
fun AndroidViewModel.showError(error: Throwable) = showNetworkErrorToast(error)
