/*
 * Handles a failed user-info request by passing the error to the helper's login callback, if one
 * is set, and then resetting the helper.
 */
package app.login;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyvofen.platform.base.login.WeixinAuthHelper;

public class WeixinUserInfoErrorListener implements Response.ErrorListener {

    public final WeixinAuthHelper authHelper;

    public WeixinUserInfoErrorListener(WeixinAuthHelper helper) {
        authHelper = helper;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LoginCallback callback = authHelper.callback;
        if (callback != null) {
            callback.onError(error);
        }
        // The reset runs whether or not a callback was present.
        authHelper.reset();
    }
}
