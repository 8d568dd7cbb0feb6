/*
 * Sets the request view model's loading flag to true by posting it.
 */
package app.login.coroutine

import com.cyvofen.magicacademy.login.ui.RequestLoginVM

class ThirdPartyLoginStart(private val viewModel: RequestLoginVM) {
    suspend operator fun invoke() {
        // 开启加载
        viewModel.loading.postValue(true)
    }
}
