/*
 * Handles a failed WeChat token request by passing the Volley error to the stored callback, if
 * any, and then resetting the shared WeixinAuthHelper.
 */
package app.login;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyvofen.platform.base.login.WeixinAuthHelper;

public class WeixinAccessTokenErrorListener implements Response.ErrorListener {

    public final WeixinAuthHelper helper;

    public WeixinAccessTokenErrorListener(WeixinAuthHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LoginCallback callback = helper.callback;
        if (callback != null) {
            callback.onError(error);
        }
        helper.reset();
    }
}
