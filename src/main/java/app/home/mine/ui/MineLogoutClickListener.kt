package app.home.mine.ui

import android.view.View
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.bootstrap.log.Logger
import app.dialog.DialogListenerAdapter
import com.cyvofen.magicacademy.home.ui.mine.MineFragment
import d1.a.a.b.l
import f1.o.a0.b.q2.l.g2.c
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import unnamed.LifecycleProvider
import unnamed.LoginStateObserver

class MineLogoutClickListener(val owner: MineFragment) : DialogListenerAdapter() {

    /**
     * The chain is collected in the view model's coroutine context, so clearing the model stops
     * it.
     */
    override fun onCancel(v: View) {
        val model = owner.model
        // Flush pending stats, then log out; the loading flag follows the whole chain.
        c.Z(
            l.d(model).flushForResult()
                .onStart { model.loading.postValue(true) }
                .catch {
                    // A failure here is logged and handed to l.G1. This block does not rethrow it.
                    Logger.error("MineModel", "", it)
                    // Clears the loading flag at once on error; onCompletion clears it again.
                    model.loading.postValue(false)
                    l.G1(model, it)
                }
        ) { model.authService.logout() }
            .onCompletion { model.loading.postValue(false) }
            .asLiveData(model.viewModelScope.coroutineContext)
            .observe(LifecycleProvider(0, this), LoginStateObserver(0, this))
    }
}
