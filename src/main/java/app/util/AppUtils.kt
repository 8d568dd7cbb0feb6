/*
 * Lets the login page reach Kotlin extension helpers and Koin's global container through one
 * object; each method forwards straight to a single call.
 */
package app.util

import android.app.Activity
import android.view.View
import androidx.lifecycle.ViewModel
import com.cyvofen.platform.api.stats.StatsService
import lib.android.kit.ext.runDelayed
import lib.android.kit.ext.setWaitScreen
import lib.android.kit.ext.toast
import lib.android.kit.ext.waitScreenOn
import lib.common.ext.view.setSafeOnClickListener
import org.koin.core.context.GlobalContext

/**
 * The in-app login page's helpers: clicks, the wait screen, toasts and the stats service.
 */
object AppUtils {
    fun onSingleClick(view: View, action: (View) -> Unit) = view.setSafeOnClickListener(action)

    /**
     * GlobalContext.get() throws if Koin has not been started, so both stats getters need Koin
     * running first; each returns whatever StatsService definition the container holds.
     */
    fun statsService(activity: Activity): StatsService = GlobalContext.get().get()

    fun statsServiceOf(viewModel: ViewModel): StatsService = GlobalContext.get().get()

    fun isLoading(activity: Activity) = activity.waitScreenOn()

    fun setLoading(activity: Activity, loading: Boolean) = activity.setWaitScreen(loading)

    fun runDelayed(activity: Activity, delayMillis: Long, action: () -> Unit) = activity.runDelayed(delayMillis, action)

    fun showToast(activity: Activity, message: String) = activity.toast(message)

    fun showToastRes(activity: Activity, resId: Int) = activity.toast(resId)
}
