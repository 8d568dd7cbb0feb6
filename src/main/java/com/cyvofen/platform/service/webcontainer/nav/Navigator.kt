package com.cyvofen.platform.service.webcontainer.nav

import android.content.Intent
import com.google.gson.Gson
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.component.KoinComponent

class Navigator : KoinComponent {
    val gsonLazy: Lazy<Gson> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<Gson>()
    }

    private val serviceLazy: Lazy<e1.c.a.a.b.a> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<e1.c.a.a.b.a>()
    }

    /**
     * 页面跳转请求的结果, Intent 可能为 null
     * first: requestCode
     * second: resultCode
     * third: 返回的数据
     */
    val resultFlow = MutableSharedFlow<Triple<Int, Int, Intent?>>(0, 1, BufferOverflow.DROP_OLDEST)
}
