/*
 * Routes a login result by checking needPhone before needRole, then clears loading after whichever
 * branch ran.
 */
package app.login.coroutine

import com.cyvofen.magicacademy.login.ui.RequestLoginVM
import com.cyvofen.platform.api.LoginResult
import kotlinx.coroutines.flow.collect

class ThirdPartyLoginResultHandler(private val viewModel: RequestLoginVM) {

    suspend operator fun invoke(result: LoginResult) {
        if (result.needPhone) {
            // The needRole flag is posted as the error value.
            viewModel.mutableError.postValue(result.needRole)
        } else if (result.needRole) {
            // 需要创建角色
            viewModel.mutableNeedRole.postValue(true)
        } else {
            // Success is posted only after the commit flow completes.
            viewModel.authService.loginCommit().collect()
            viewModel.mutableResult.postValue(true)
        }
        // 取消加载状态
        viewModel.loading.postValue(false)
    }
}
