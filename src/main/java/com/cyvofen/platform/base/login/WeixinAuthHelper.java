package com.cyvofen.platform.base.login;

import com.android.volley.toolbox.StringRequest;

import app.bootstrap.net.NetworkQueue;
import app.login.LoginCallback;
import app.login.WeixinAccessTokenErrorListener;
import app.login.WeixinAccessTokenListener;

import java.util.Locale;

/**
 * The running WeChat sign-in: its callback and the user it fills in, from the auth code the entry
 * activity receives to the token and the profile.
 */
public class WeixinAuthHelper {
    public static final WeixinAuthHelper INSTANCE = new WeixinAuthHelper();

    public LoginCallback callback;
    public ThirdPartyUserInfo userInfo;

    public void reset() {
        callback = null;
        userInfo = null;
    }

    /** Trades the auth code for the access token (sns/oauth2/access_token). */
    public void handleAuthCode(String code) {
        String url = String.format(Locale.CHINA,
                "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET", code);
        NetworkQueue.addRequest(new StringRequest(url, new WeixinAccessTokenListener(this), new WeixinAccessTokenErrorListener(this)));
    }

    /** The answer of sns/oauth2/access_token. */
    public static class AccessTokenResp {
        public int errcode;
        public String errmsg;
        public String access_token;
        public long expires_in;
        public String refresh_token;
        public String openid;
        public String unionid;

        public static AccessTokenResp fromJson(String json) {
            return QQAuthHelper.fromJson(json, AccessTokenResp.class);
        }
    }

    /** The answer of sns/userinfo. */
    public static class UserInfoResp {
        public int errcode;
        public String errmsg;
        public String openid;
        public String unionid;
        public String nickname;
        public int sex;
        public String province;
        public String city;
        public String country;
        public String headimgurl;

        public static UserInfoResp fromJson(String json) {
            return QQAuthHelper.fromJson(json, UserInfoResp.class);
        }
    }
}
