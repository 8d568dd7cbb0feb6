package com.cyvofen.platform.service.webcontainer.nav

import android.content.Intent
import androidx.fragment.app.Fragment
import app.navigation.NavToFlow
import app.navigation.NavToJson
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.component.KoinComponent

class Navigator : KoinComponent {
    val gsonLazy: Lazy<Gson> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<Gson>()
    }

    val routerLazy: Lazy<ARouter> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<ARouter>()
    }

    /**
     * 页面跳转请求的结果, Intent 可能为 null
     * first: requestCode
     * second: resultCode
     * third: 返回的数据
     */
    val resultFlow = MutableSharedFlow<Triple<Int, Int, Intent?>>(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * A page's navigatorTo JSON (NavToParam) through the url rewriters to the native page; for request
     * codes 12000..13000 it waits for that page's result and gives it as NavToResult JSON.
     */
    @OptIn(kotlinx.coroutines.FlowPreview::class)
    fun navTo(json: String, fragment: Fragment): Flow<Any?> =
        NavToParamFlow(NavToJson(this, json).flow).flatMapConcat { NavToFlow(it, this, fragment).toFlow() }
}
