package com.cyvofen.magicacademy.wxapi

import android.app.Activity
import android.os.Bundle
import com.cyvofen.platform.base.login.AuthException
import com.cyvofen.platform.base.login.WeixinAuthHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Where WeChat answers a sign-in (the WeChat SDK's convention: <package>.wxapi.WXEntryActivity): a
 * confirmed SendAuth.Resp hands its code to WeixinAuthHelper, which trades it for the token and
 * the profile; a cancel or an error ends the sign-in at LoginLauncher's callback.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID", false).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp !is SendAuth.Resp) return
        val helper = WeixinAuthHelper.INSTANCE
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> helper.handleAuthCode(resp.code)
            BaseResp.ErrCode.ERR_USER_CANCEL -> helper.callback?.onCancel().also { helper.reset() }
            else -> helper.callback?.onError(AuthException(resp.errCode, resp.errStr)).also { helper.reset() }
        }
    }
}
