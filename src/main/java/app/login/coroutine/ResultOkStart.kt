/*
 * Marks the request view model as loading by posting true.
 */
package app.login.coroutine

import com.cyvofen.magicacademy.login.ui.RequestLoginVM

class ResultOkStart(private val viewModel: RequestLoginVM) {
    suspend operator fun invoke() {
        // 触发加载
        viewModel.loading.postValue(true)
    }
}
