/*
 * Reports a failed QQ user info request by logging the Volley error and passing it unchanged to
 * the LoginCallback, skipping the call when the callback is null.
 */
package app.login;

import app.bootstrap.log.Logger;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyvofen.platform.base.login.QQAuthHelper;

public class QQUserInfoErrorListener implements Response.ErrorListener {

    public final LoginCallback listener;

    public QQUserInfoErrorListener(QQAuthHelper helper, LoginCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.errorWithStack("QQAuthHelper", "request user info failed. ", error);
        if (listener != null) {
            listener.onError(error);
        }
    }
}
