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

import e1.p.a.c.y;
import e1.p.b.n.p;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static entry points for QQ and Weixin login, plus the bridge that forwards activity results to
 * the QQ SDK.
 */
abstract public class LoginLauncher {

    // set while a QQ login is running; activity results are only forwarded to the QQ SDK then
    static public boolean qqLoginInProgress = false;

    static public void loginWithQQ(Activity activity, LoginCallback callback) {
        // Set first so that results for this login pass the check in handleActivityResult. Only
        // loginWithWeixin clears it.
        qqLoginInProgress = true;

        QQAuthHelper helper = QQAuthHelper.INSTANCE;

        // Created once and kept on the helper. Later logins reuse the same instance.
        if (helper.tencent == null) {
            e1.p.c.c created;
            synchronized (e1.p.c.c.class) {
                created = e1.p.c.c.b("YOUR_QQ_APP_ID", activity);
                e1.p.b.m.a.g("openSDK_LOG.Tencent", "createInstance()  -- start, appId = " + "YOUR_QQ_APP_ID"
                        + ", authorities=" + "com.example.app.fileprovider");
                if (created == null) {
                    e1.p.b.m.a.g("openSDK_LOG.Tencent", "null == tencent set mAuthorities fail");
                }
            }
            helper.tencent = created;
        }

        // a session that is still valid is logged out before logging in again
        y sessionAuth = helper.tencent.a_4;
        e1.p.b.m.a.g("openSDK_LOG.QQAuth", "isSessionValid(), result = " + (sessionAuth.b.e() ? "true" : "false"));
        boolean sessionValid = sessionAuth.b.e();
        e1.p.b.m.a.g("openSDK_LOG.Tencent", "isSessionValid() isvalid =" + sessionValid);
        if (sessionValid){
            helper.tencent.c();
        }

        // Replaced on every attempt, so a result arriving later goes to the newest callback.
        // handleActivityResult also falls back to this field.
        helper.loginListener = new QQLoginUiListener(activity, callback);
        // onStart fires before the SDK call, so any error raised by the SDK comes after it.
        callback.onStart();
        e1.p.c.c tencent = helper.tencent;
        e1.p.c.b loginListener = helper.loginListener;
        e1.p.b.m.a.g("openSDK_LOG.Tencent", "login() with activity, scope is " + "get_simple_userinfo");
        y qqAuth = tencent.a_4;
        e1.p.b.m.a.g("openSDK_LOG.QQAuth", "login()");
        e1.p.b.m.a.g("openSDK_LOG.QQAuth", "-->login activity: " + activity);
        // A non-empty channel id sets the static fields below and returns early. A null path, an
        // empty id or any Throwable falls through to the plain login with e_3 set to false.
        try {
            String apkPath = e1.p.b.n.f.i(activity);
            if (apkPath != null) {
                String channelId = e1.p.b.n.d.a(new File(apkPath));
                if (!TextUtils.isEmpty(channelId)) {
                    e1.p.b.m.a.i("openSDK_LOG.QQAuth", "-->login channelId: " + channelId);
                    e1.p.b.m.a.g("openSDK_LOG.QQAuth", "loginWithOEM");
                    e1.p.a.e.c.e_3 = true;
                    // channelId is non-empty here, so both ternaries always yield channelId.
                    String channel = channelId.equals("") ? "null" : channelId;
                    e1.p.a.e.c.c_3 = channelId.equals("") ? "null" : channelId;
                    e1.p.a.e.c.b = channel;
                    // This stores the four-character text "null", not a null reference.
                    e1.p.a.e.c.d_3 = "null";
                    qqAuth.a_4.c(activity, "get_simple_userinfo", loginListener, false, null, false, null);
                    return;
                }
            }
        } catch (Throwable e) {
            e1.p.b.m.a.e("openSDK_LOG.QQAuth", "-->login get channel id exception.", e);
        }
        e1.p.b.m.a.c("openSDK_LOG.QQAuth", "-->login channelId is null ");
        e1.p.a.e.c.e_3 = false;
        // This is the same call as the channel branch. Only the static fields set before it
        // differ.
        qqAuth.a_4.c(activity, "get_simple_userinfo", loginListener, false, null, false, null);


    }

    static public void loginWithWeixin(Activity activity, LoginCallback callback) {
        // Cleared so that later activity results are not forwarded to the QQ SDK.
        qqLoginInProgress = false;

        WeixinAuthHelper helper = WeixinAuthHelper.INSTANCE;
        helper.reset();
        helper.callback = callback;

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WEIXIN_APP_ID", false);
        iwxapi.registerApp("YOUR_WEIXIN_APP_ID");
        // Without the Weixin app, onError(AuthException(-4)) is sent and onStart is never called.
        if (!iwxapi.isWXAppInstalled()) {
            AuthException exception = new AuthException(-4);
            callback.onError(exception);
            return ;
        }
        callback.onStart();

        // If userInfo is still set after reset(), the auth request is skipped and
        // handleAuthCode(null) runs directly.
        if (helper.userInfo != null) {
            helper.handleAuthCode(null);
        } else {
            helper.userInfo = new ThirdPartyUserInfo();
            helper.userInfo.provider = "weixin";
            helper.userInfo.loginType = LoginType.WECHAT.getType();

            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "magic_academy";
            iwxapi.sendReq(req);
        }
    }



    /**
     * Does nothing unless a QQ login is running and the SDK instance exists. A listener registered
     * for the request code's action wins over helper.loginListener, and if neither exists the
     * result is dropped.
     */
    static public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (qqLoginInProgress) {
            QQAuthHelper helper = QQAuthHelper.INSTANCE;
            if (helper.tencent != null) {
                e1.p.c.b listener = helper.loginListener;
                e1.p.b.m.a.g("openSDK_LOG.Tencent", new StringBuilder().append("onActivityResultData() reqcode = ")
                        .append(requestCode).append(", resultcode = ").append(resultCode).append(", data = null ? ")
                        .append(data == null).append(", listener = null ? ").append(listener == null).toString());
                e1.p.a.e.f listenerManager = e1.p.a.e.f.a();
                e1.p.b.m.a.g("openSDK_LOG.UIListenerManager", "onActivityResult req=" + requestCode + " res=" + resultCode);
                String requestAction = e1.p.b.n.f.h(requestCode);
                e1.p.c.b registeredListener;
                if (requestAction == null) {
                    e1.p.b.m.a.d("openSDK_LOG.UIListenerManager", "getListner action is null! rquestCode=" + requestCode);
                    registeredListener = null;
                } else {
                    registeredListener = listenerManager.b(requestAction);
                }
                if (registeredListener == null) {
                    if (listener == null) {
                        e1.p.b.m.a.d("openSDK_LOG.UIListenerManager", "onActivityResult can't find the listener");
                        return;
                    }
                    // For 11101, 11105 and 11106 only a log line is written. Dispatch still goes
                    // to helper.loginListener.
                    if (requestCode == 11101) {
                        e1.p.b.m.a.d("openSDK_LOG.UIListenerManager",
                                "\u767b\u5f55\u7684\u63a5\u53e3\u56de\u8c03\u4e0d\u80fd\u91cd\u65b0\u6784\u5efa\uff0c\u6682\u65f6\u65e0\u6cd5\u63d0\u4f9b\uff0c\u5148\u8bb0\u5f55\u4e0b\u6765\u8fd9\u79cd\u60c5\u51b5\u662f\u5426\u5b58\u5728");
                    } else if (requestCode == 11105) {
                        e1.p.b.m.a.d("openSDK_LOG.UIListenerManager",
                                "Social Api \u7684\u63a5\u53e3\u56de\u8c03\u9700\u8981\u4f7f\u7528param\u6765\u91cd\u65b0\u6784\u5efa\uff0c\u6682\u65f6\u65e0\u6cd5\u63d0\u4f9b\uff0c\u5148\u8bb0\u5f55\u4e0b\u6765\u8fd9\u79cd\u60c5\u51b5\u662f\u5426\u5b58\u5728");
                    } else if (requestCode == 11106) {
                        e1.p.b.m.a.d("openSDK_LOG.UIListenerManager",
                                "Social Api \u7684H5\u63a5\u53e3\u56de\u8c03\u9700\u8981\u4f7f\u7528param\u6765\u91cd\u65b0\u6784\u5efa\uff0c\u6682\u65f6\u65e0\u6cd5\u63d0\u4f9b\uff0c\u5148\u8bb0\u5f55\u4e0b\u6765\u8fd9\u79cd\u60c5\u51b5\u662f\u5426\u5b58\u5728");
                    }
                } else {
                    listener = registeredListener;
                }
                // -1 is Activity.RESULT_OK. Any other code, including RESULT_CANCELED, ends in
                // onCancel.
                if (resultCode == -1) {
                    if (data == null) {
                        // An OK result without an Intent is reported as error -6.
                        listener.a(new e1.p.c.d(-6, "onActivityResult intent data is null.",
                                "onActivityResult intent data is null."));
                    } else {
                        String action = data.getStringExtra("key_action");
                        if ("action_login".equals(action)) {
                            // The default of 0 means a missing error code counts as success.
                            int errorCode = data.getIntExtra("key_error_code", 0);
                            if (errorCode == 0) {
                                String response = data.getStringExtra("key_response");
                                // A missing response still completes, with an empty JSONObject.
                                // Bad JSON becomes error -4, with the raw response as the detail.
                                if (response != null) {
                                    try {
                                        listener.b(p.l(response));
                                    } catch (JSONException e) {
                                        listener.a(new e1.p.c.d(-4,
                                                "\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u683c\u5f0f\u6709\u8bef!",
                                                response));
                                        e1.p.b.m.a.e("openSDK_LOG.UIListenerManager",
                                                "OpenUi, onActivityResult, json error", e);
                                    }
                                } else {
                                    e1.p.b.m.a.c("openSDK_LOG.UIListenerManager",
                                            "OpenUi, onActivityResult, onComplete");
                                    listener.b(new JSONObject());
                                }
                            } else {
                                e1.p.b.m.a.d("openSDK_LOG.UIListenerManager",
                                        "OpenUi, onActivityResult, onError = " + errorCode);
                                listener.a(new e1.p.c.d(errorCode, data.getStringExtra("key_error_msg"),
                                        data.getStringExtra("key_error_detail")));
                            }
                        } else if (!"action_share".equals(action) && !"action_request_avatar".equals(action)
                                && !"action_request_dynamic_avatar".equals(action)
                                && !"action_request_set_emotion".equals(action)) {
                            int errorCode = data.getIntExtra("key_error_code", 0);
                            if (errorCode == 0) {
                                String response = data.getStringExtra("key_response");
                                if (response != null) {
                                    try {
                                        listener.b(p.l(response));
                                    } catch (JSONException e) {
                                        listener.a(new e1.p.c.d(-4,
                                                "\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u683c\u5f0f\u6709\u8bef!",
                                                response));
                                    }
                                } else {
                                    listener.b(new JSONObject());
                                }
                            } else {
                                listener.a(new e1.p.c.d(errorCode, data.getStringExtra("key_error_msg"),
                                        data.getStringExtra("key_error_detail")));
                            }
                        } else {
                            // The four listed actions report through the "result" and "response"
                            // extras instead. A result value other than cancel, error or complete
                            // calls nothing.
                            String result = data.getStringExtra("result");
                            String response = data.getStringExtra("response");
                            if ("cancel".equals(result)) {
                                listener.onCancel();
                            } else if ("error".equals(result)) {
                                // response + "" turns a null response into the text "null".
                                listener.a(new e1.p.c.d(-6, "unknown error", response + ""));
                            } else if ("complete".equals(result)) {
                                try {
                                    // A complete result without a response is treated as {"ret":
                                    // 0}.
                                    listener.b(new JSONObject(response == null ? "{\"ret\": 0}" : response));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    listener.a(new e1.p.c.d(-4, "json error", response + ""));
                                }
                            }
                        }
                    }
                } else {
                    listener.onCancel();
                }
            }
        }
    }


}
