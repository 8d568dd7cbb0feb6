/*
 * Receives the WeChat Pay error code from WeChatPayRunnable's live data and passes it back to the
 * page. The code is wrapped in a small JSON text and sent to bcz_weixinpay.onPayResult with the
 * fragment's extra headers; for example, code 0 gives {"errCode": 0, "msg": ""}.
 */
package app.webcontainer.handlers;

import androidx.lifecycle.Observer;

import app.bootstrap.log.Logger;
import com.cyvofen.platform.service.webcontainer.BczWebFragment;

public final class WeixinPayResultObserver implements Observer {
    public final WeChatPayRunnable owner;

    public WeixinPayResultObserver(final WeChatPayRunnable weChatPayRunnable) {
        this.owner = weChatPayRunnable;
    }

    @Override
    public void onChanged(Object t) {
        // The observed value must be a Number for this cast to succeed; any fractional part is
        // dropped by intValue.
        int errCode = ((Number) t).intValue();
        String msg = "{\"errCode\": " + errCode + ", \"msg\": \"\"}";
        BczWebFragment fragment = this.owner.host.fragment;
        fragment.getBinding().webView.loadUrl("javascript:bcz_weixinpay.onPayResult('" + msg + "')", fragment.extraHeaders);
        Logger.info("bczfragment", "onWeixinPayResponse %s", String.valueOf(errCode));
    }
}
