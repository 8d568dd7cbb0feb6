package app.common.base.util

import app.kv.KvStore
import com.tencent.mmkv.MMKV

object AppUtils {
    /**
     * The store kept under [name]; the same name always opens the same store.
     */
    @JvmStatic
    fun getKv(name: String): KvStore = KvStore(MMKV.mmkvWithID(name))
}
