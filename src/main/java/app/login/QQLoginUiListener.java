/*
 * Handles the QQ SDK's login result. On success it parses the token response, sets the access
 * token and openid on the shared Tencent client, and queues a Volley request to the /me endpoint,
 * which QQOpenIdListener or QQOpenIdErrorListener handles. Errors become AuthException values for
 * the LoginCallback, and a cancel logs the client out. The activity is held weakly, and once it
 * has been collected, every callback returns without notifying anyone.
 */
package app.login;

import android.app.Activity;
import android.content.Context;

import com.android.volley.toolbox.StringRequest;
import com.cyvofen.platform.api.model.LoginType;
import com.cyvofen.platform.base.login.AuthException;
import com.cyvofen.platform.base.login.QQAuthHelper;
import com.cyvofen.platform.base.login.ThirdPartyUserInfo;

import app.bootstrap.net.NetworkQueue;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class QQLoginUiListener implements IUiListener {

	public final WeakReference<Activity> activityRef;
	public final LoginCallback listener;

	public QQLoginUiListener(Activity context, LoginCallback listener) {
		this.activityRef = new WeakReference<>(context);
		this.listener = listener;
	}

	// 第一步，获取用户的AccessToken
	@Override
	public void onComplete(Object o) {
		// A collected activity means the result is dropped without reaching the listener.
		Activity activity = activityRef.get();
		if (activity == null) {
			return ;
		}

		// A null result is reported as AuthException -6, the same code used when the response
		// cannot be parsed.
		if (o == null) {
			if (listener != null) {
				listener.onError(new AuthException(-6));
			}
			return ;
		}

		QQAuthHelper.AccessTokenResp resp = QQAuthHelper.AccessTokenResp.fromJson(o.toString());
		// A negative ret passes on the response's own code and message. A ret of 0 or above
		// continues.
		if (resp == null || resp.ret < 0) {
			if (listener != null) {
				AuthException authError = resp == null? new AuthException(-6) :new AuthException(resp.ret, resp.msg);
				listener.onError(authError);
			}
			return ;
		}


		QQAuthHelper helper = QQAuthHelper.INSTANCE;

		//重新设置qqsdk的token
		String accessToken = resp.access_token;
		// The expiry is passed to the SDK as text; for example, expires_in 3600 becomes "3600".
		String expiresIn = String.valueOf(resp.expires_in);
		helper.tencent.setAccessToken(accessToken, expiresIn);

		String openid = resp.openid;
		helper.tencent.setOpenId(activity, openid);


		ThirdPartyUserInfo userInfo = new ThirdPartyUserInfo();
		userInfo.provider = "qq";
		userInfo.loginType = LoginType.QQ.getType();
		userInfo.atoken = resp.access_token;
		userInfo.openid = resp.openid;
		userInfo.expireAt = resp.expires_in;
		// filled in from the response of the /me request below
		userInfo.unionid = "";

		// QQOpenIdListener reads the unionid from the reply to this request.
		String url = String.format(Locale.getDefault(),
				"https://graph.qq.com/oauth2.0/me?access_token=%s&unionid=1",
				userInfo.atoken);

		// Both listeners keep this object so they can reach its LoginCallback, and both go on to
		// the user info request.
		NetworkQueue.addRequest(new StringRequest(url, new QQOpenIdListener(this, userInfo),new QQOpenIdErrorListener(this, userInfo)));

	}

	@Override
	public void onError(UiError d) {
		Activity activity = activityRef.get();
		if (activity == null) {
			return ;
		}
		if (listener != null) {
			// The SDK's error code and message are passed through unchanged.
			listener.onError(new AuthException(d.errorCode, d.errorMessage));
		}
	}

	@Override
	public void onCancel() {
		Activity activity = activityRef.get();
		if (activity == null) {
			return ;
		}

		QQAuthHelper helper = QQAuthHelper.INSTANCE;
		if (listener != null) {
			// listener is notified first. After that helper.tencent.logout(activity) is called, as
			// loginWithQQ does for a still-valid session.
			listener.onCancel();
		}

		// Logout runs even when listener is null.
		helper.tencent.logout(activity);
	}
}
