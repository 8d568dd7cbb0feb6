/*
 * Receives start, success, error and cancel notices from a third-party login.
 */
package app.login;

import com.cyvofen.platform.base.login.ThirdPartyUserInfo;

public interface LoginCallback {
	void onSuccess(ThirdPartyUserInfo userInfo);

	void onError(Throwable e);

	void onCancel();

	void onStart();
}
