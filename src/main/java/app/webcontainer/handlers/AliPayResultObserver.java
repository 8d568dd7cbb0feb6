/*
 * Receives the Alipay result from AliPayPayRunnable's AsyncLiveData and passes it back to the
 * page. A SuccessResponse's value is handed to the JavaScript callback bcz_alipay.onPayResult with
 * the fragment's extra headers.
 */
package app.webcontainer.handlers;

import androidx.lifecycle.Observer;

import app.bootstrap.log.Logger;
import app.net.call.adapter.ApiResponse;
import app.net.call.adapter.SuccessResponse;
import com.cyvofen.platform.service.webcontainer.BczWebFragment;

public final class AliPayResultObserver implements Observer {
    public final AliPayPayRunnable owner;

    public AliPayResultObserver(AliPayPayRunnable aliPayPayRunnable) {
        this.owner = aliPayPayRunnable;
    }

    @Override
    public void onChanged(Object t) {
        ApiResponse resp = (ApiResponse) t;
        if (resp instanceof SuccessResponse) {
            BczWebFragment fragment = this.owner.owner.fragment;
            // The success value must be a String for this cast to succeed.
            fragment.getBinding().webView.loadUrl("javascript:bcz_alipay.onPayResult('" + ((String) resp.value) + "')", fragment.extraHeaders);
            Logger.info("bczfragment", "onAliPayResponse %s", resp.value);
            return;
        }
        // On failure the page gets no callback; only the error and its stack are logged.
        Logger.errorWithStack("bczfragment", "", resp.error);
    }
}
