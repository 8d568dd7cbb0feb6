/*
 * Starts a WeChat payment for a web page. It resolves the PayComponent from Koin, parses the
 * server's pay JSON into a PayReq, sends the request through the WeChat SDK, and then observes a
 * new status LiveData on the host fragment. When parsing succeeds, that LiveData is installed on
 * the PayManager. When parsing fails, a toast is shown, the error is logged and nothing is
 * installed. The code must run on the main thread, because both the Toast and LiveData.observe
 * need it.
 */
package app.webcontainer.handlers

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.bootstrap.log.Logger
import app.pay.PayComponent
import app.pay.PayManager
import com.cyvofen.platform.service.webcontainer.BczWebFragment
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import org.koin.java.KoinJavaComponent

class WeChatPayRunnable(
    @JvmField val host: BczWebFragment.WeixinPayBridge,
    private val payJson: String?
) : Runnable {
    override fun run() {
        val payComponent: PayComponent = KoinJavaComponent.get(PayComponent::class.java)
        val payJson = this.payJson!!
        // The cast assumes the registered PayComponent is a PayManager; any other implementation
        // throws ClassCastException here.
        val payManager = payComponent as PayManager

        val data = MutableLiveData<Int>()
        val api: IWXAPI = WXAPIFactory.createWXAPI(payManager.context, "wx_app_id_placeholder")
        val req = PayReq()
        req.appId = "wx_app_id_placeholder"
        // The request is only sent when the server's pay parameters parse; the result is observed either way
        try {
            val json = JSONTokener(payJson).nextValue() as JSONObject
            req.partnerId = json.getString("partnerid")
            req.prepayId = json.getString("prepayid")
            req.packageValue = json.getString("package")
            req.nonceStr = json.getString("noncestr")
            req.timeStamp = json.getString("timestamp")
            req.sign = json.getString("sign")
            api.sendReq(req)
            payManager.statusLiveData = data
            Logger.debug(payManager.tag, "wexinPay %s", payJson)
        } catch (e: JSONException) {
            Toast.makeText(payManager.context, "\u670d\u52a1\u5668\u9519\u8bef", Toast.LENGTH_SHORT).show()
            Logger.error(payManager.tag, "", e)
        }
        data.observe(host.fragment, WeixinPayResultObserver(this))
    }
}
