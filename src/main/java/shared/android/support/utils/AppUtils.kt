package shared.android.support.utils

import android.content.Context
import android.view.View
import com.cyvofen.platform.api.stats.StatsService
import lib.android.kit.ext.dp
import lib.common.ext.view.setSafeOnClickListener
import org.koin.core.context.GlobalContext

object AppUtils {
    @JvmStatic
    fun dp(context: Context, value: Float): Int = context.dp(value)

    /**
     * The app's StatsService.
     */
    @JvmStatic
    fun stats(context: Context): StatsService = GlobalContext.get().get()

    /**
     * A click listener that ignores further clicks for a second after each click.
     */
    @JvmStatic
    fun setClickListener(view: View, listener: (View) -> Unit) = view.setSafeOnClickListener(listener)
}
