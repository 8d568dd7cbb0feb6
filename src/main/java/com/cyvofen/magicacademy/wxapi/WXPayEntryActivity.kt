package com.cyvofen.magicacademy.wxapi

import android.app.Activity
import android.os.Bundle
import app.pay.PayComponent
import app.pay.PayManager
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.koin.java.KoinJavaComponent

/**
 * Where WeChat answers a pay request (the WeChat SDK's convention: <package>.wxapi.WXPayEntryActivity):
 * the result code goes to PayManager.statusLiveData, which the paying page's WeChatPayRunnable observes.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, "wx_app_id_placeholder").handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            (KoinJavaComponent.get(PayComponent::class.java) as PayManager).statusLiveData?.postValue(resp.errCode)
        }
    }
}
