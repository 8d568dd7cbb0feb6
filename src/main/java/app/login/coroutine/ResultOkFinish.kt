/*
 * Clears loading, then posts true to the request view model's result to report success.
 */
package app.login.coroutine

import com.cyvofen.magicacademy.login.ui.RequestLoginVM

class ResultOkFinish(private val viewModel: RequestLoginVM) {
    suspend operator fun invoke() {
        // 取消加载
        viewModel.loading.postValue(false)
        viewModel.mutableResult.postValue(true)
    }
}
