package app.home.mine.ui

import android.view.View
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.bootstrap.log.Logger
import app.common.ext.showNetworkErrorToast
import app.dialog.DialogListenerAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvofen.magicacademy.home.ui.mine.MineFragment
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class MineLogoutClickListener(val owner: MineFragment) : DialogListenerAdapter() {

    /**
     * The chain is collected in the view model's coroutine context, so clearing the model stops
     * it.
     */
    override fun onCancel(v: View) {
        val model = owner.viewModel
        // Flush pending stats, then log out; the loading flag follows the whole chain.
        (
            owner.statsServiceLazy.value.flushForResult()
                .onStart { model.loading.postValue(true) }
                .catch {
                    // A failure here is logged and toasted. This block does not rethrow it.
                    Logger.error("MineModel", "", it)
                    // Clears the loading flag at once on error; onCompletion clears it again.
                    model.loading.postValue(false)
                    model.showNetworkErrorToast(it)
                }
        ).flatMapConcat { model.authService.logout() }
            .onCompletion { model.loading.postValue(false) }
            .asLiveData(model.viewModelScope.coroutineContext)
            .observe(owner) { loggedOut ->
                // Back to the login page; the page hosting the mine tab closes.
                if (loggedOut) {
                    ARouter.getInstance().build("/user/login/third").navigation()
                    owner.activity?.finish()
                }
            }
    }
}
