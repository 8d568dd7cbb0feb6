/*
 * Handles a failed /me request by logging the error and still requesting the QQ user info. The
 * login therefore continues with the token and openid already set and the unionid left empty.
 */
package app.login;

import app.bootstrap.log.Logger;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyvofen.platform.base.login.QQAuthHelper;
import com.cyvofen.platform.base.login.ThirdPartyUserInfo;

public class QQOpenIdErrorListener implements Response.ErrorListener {

	public final QQLoginUiListener tokenListener;
	public final ThirdPartyUserInfo userInfo;

	public QQOpenIdErrorListener(QQLoginUiListener listener, ThirdPartyUserInfo userInfo) {
		tokenListener = listener;
		this.userInfo = userInfo;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Logger.errorWithStack("QQAuthHelper", "request user info failed. ", error);
		QQAuthHelper.requestUserInfo(QQAuthHelper.INSTANCE, userInfo, tokenListener.listener);
	}
}
