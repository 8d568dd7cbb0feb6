package app.common.base.util

import android.app.Application
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.kv.KvStore
import com.tencent.mmkv.MMKV
import org.koin.core.context.GlobalContext

object AppUtils {
    /**
     * The store kept under [name]; the same name always opens the same store.
     */
    @JvmStatic
    fun getKv(name: String): KvStore = KvStore(MMKV.mmkvWithID(name))

    /**
     * Shows [resId] as a toast, through the application when [fragment] is no longer attached.
     */
    @JvmStatic
    fun toast(fragment: Fragment, @StringRes resId: Int, duration: Int) {
        Toast.makeText(fragment.context ?: GlobalContext.get().get<Application>(), resId, duration).show()
    }
}
