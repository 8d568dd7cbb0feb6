/*
 * Keeps the shared QQ SDK state, the Tencent instance and the listener of the login in progress,
 * and turns QQ's JSON answers into plain objects. requestUserInfo builds its GET from the token
 * and openid already in the ThirdPartyUserInfo, so those must be filled in first. It queues the
 * request on NetworkQueue, and the listeners receive the helper, the callback and the user. The
 * nested response types parse through the shared fromJson, which yields null instead of throwing
 * on bad input.
 */
package com.cyvofen.platform.base.login;

import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import app.bootstrap.net.NetworkQueue;
import app.login.LoginCallback;
import app.login.QQUserInfoErrorListener;
import app.login.QQUserInfoListener;

import java.util.Locale;

/**
 * The QQ SDK instance and the listener of the running login; the QQ web API's answers.
 */
public class QQAuthHelper {
    /**
     * One shared instance; tencent and loginListener are set and read from outside, with no
     * synchronization here.
     */
    public static final QQAuthHelper INSTANCE = new QQAuthHelper();

    public Tencent tencent;
    public IUiListener loginListener;

    /** The user's QQ profile, for the token and openid in userInfo. */
    public static void requestUserInfo(QQAuthHelper helper, ThirdPartyUserInfo userInfo, LoginCallback listener) {
        // Every placeholder is %s, so the locale does not change the resulting URL.
        String url = String.format(Locale.getDefault(),
                "https://graph.qq.com/user/get_user_info?access_token=%s&oauth_consumer_key=%s&openid=%s",
                userInfo.atoken, "YOUR_QQ_APP_ID", userInfo.openid);
        NetworkQueue.addRequest(new StringRequest(url, new QQUserInfoListener(helper, listener, userInfo),
                new QQUserInfoErrorListener(helper, listener)));
    }

    static <T> T fromJson(String json, Class<T> type) {
        // A new Gson per call; any RuntimeException, such as a syntax error or a type mismatch,
        // gives null, so callers must null-check the result.
        try {
            return new Gson().fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The SDK's login answer. */
    public static class AccessTokenResp {
        /**
         * Field names match the JSON keys, because Gson maps by field name when no annotations are
         * present; keys missing from the JSON leave 0 or null.
         */
        public int ret;
        public String msg;
        public String openid;
        public String access_token;
        public long expires_in;

        public static AccessTokenResp fromJson(String json) {
            return QQAuthHelper.fromJson(json, AccessTokenResp.class);
        }
    }

    /** The answer of oauth2.0/me with unionid=1. */
    public static class IDRespance {
        public String client_id;
        public String openid;
        public String unionid;

        public static IDRespance fromJson(String json) {
            return QQAuthHelper.fromJson(json, IDRespance.class);
        }
    }

    /** The answer of user/get_user_info. */
    public static class UserInfoResp {
        public int ret;
        public String msg;
        public String nickname;
        public String gender;
        public String province;
        public String city;
        public String figureurl_qq_1;
        public String figureurl_qq_2;

        public static UserInfoResp fromJson(String json) {
            return QQAuthHelper.fromJson(json, UserInfoResp.class);
        }
    }
}
