package base.ui.page.util

import android.content.ComponentCallbacks
import com.cyvofen.platform.api.stats.StatsService
import org.koin.android.ext.android.get

object AppUtils {
    /**
     * The app's stats cache, which a page resets when the app starts.
     */
    @JvmStatic
    fun cache(page: ComponentCallbacks): StatsService = page.get()
}
