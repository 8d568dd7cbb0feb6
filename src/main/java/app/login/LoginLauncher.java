/*
 * Starts QQ or WeChat sign-in and reports the outcome to a LoginCallback. doLogin takes the QQ
 * path only for exactly "qq"; any other type, including null, takes the WeChat path. The QQ path
 * keeps its SDK client and a QQLoginUiListener on the shared QQAuthHelper, and
 * handleActivityResult passes activity results to the SDK together with that listener. The WeChat
 * path stores the callback and a fresh ThirdPartyUserInfo on the shared WeixinAuthHelper, where
 * the Weixin Volley listeners later read them. Starting the WeChat flow clears the static flag, so
 * activity results are no longer forwarded.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.cyvofen.platform.api.model.LoginType;
import com.cyvofen.platform.base.login.AuthException;
import com.cyvofen.platform.base.login.QQAuthHelper;
import com.cyvofen.platform.base.login.ThirdPartyUserInfo;
import com.cyvofen.platform.base.login.WeixinAuthHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.tencent.tauth.Tencent;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

abstract public class LoginLauncher {

    // set while a QQ login is running; activity results are only forwarded to the QQ SDK then
    static public boolean qqLoginInProgress = false;

    static public void loginWithQQ(Activity activity, LoginCallback callback) {
        qqLoginInProgress = true;

        QQAuthHelper helper = QQAuthHelper.INSTANCE;

        // The Tencent client is created once and kept on the helper, and later logins reuse it.
        if (helper.tencent == null) {
            helper.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity, "com.example.app.fileprovider");
        }

        // a session that is still valid is logged out before logging in again
        if (helper.tencent.isSessionValid()){
            helper.tencent.logout(activity);
        }

        // The listener is stored on the helper so handleActivityResult can hand it to the SDK.
        // onStart fires before the login call.
        helper.loginListener = new QQLoginUiListener(activity, callback);
        callback.onStart();
        helper.tencent.login(activity, "get_simple_userinfo", helper.loginListener);
    }

    /** The sign-in the login pages' buttons name: "qq" or "wechat". */
    static public void doLogin(String type, Activity activity, LoginCallback callback) {
        if ("qq".equals(type)) {
            loginWithQQ(activity, callback);
        } else {
            loginWithWeixin(activity, callback);
        }
    }

    static public void loginWithWeixin(Activity activity, LoginCallback callback) {
        qqLoginInProgress = false;

        WeixinAuthHelper helper = WeixinAuthHelper.INSTANCE;
        helper.reset();
        helper.callback = callback;

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WEIXIN_APP_ID", false);
        iwxapi.registerApp("YOUR_WEIXIN_APP_ID");
        // Without the WeChat app installed, no request is sent. The callback gets AuthException
        // -4, and onStart is never called.
        if (!iwxapi.isWXAppInstalled()) {
            AuthException exception = new AuthException(-4);
            callback.onError(exception);
            return ;
        }
        callback.onStart();

        // If userInfo is still set after reset, handleAuthCode is called with null and no new auth
        // request is sent.
        if (helper.userInfo != null) {
            helper.handleAuthCode(null);
        } else {
            // The new record is tagged weixin with the WeChat login type. The token and user info
            // listeners fill in its remaining fields later.
            helper.userInfo = new ThirdPartyUserInfo();
            helper.userInfo.provider = "weixin";
            helper.userInfo.loginType = LoginType.WECHAT.getType();

            // sendReq only hands the request to the WeChat app, so this method returns without any
            // result.
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "magic_academy";
            iwxapi.sendReq(req);
        }
    }



    static public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are ignored unless the most recently started flow was QQ and a client exists.
        if (qqLoginInProgress) {
            QQAuthHelper helper = QQAuthHelper.INSTANCE;
            if (helper.tencent != null) {
                Tencent.onActivityResultData(requestCode, resultCode, data, helper.loginListener);
            }
        }
    }


}
