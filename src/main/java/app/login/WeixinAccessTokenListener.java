/*
 * Handles the WeChat token reply. On success it copies the tokens and ids onto the helper's
 * ThirdPartyUserInfo and queues the user info request, which WeixinUserInfoListener or
 * WeixinUserInfoErrorListener handles.
 */
package app.login;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyvofen.platform.base.login.AuthException;
import com.cyvofen.platform.base.login.WeixinAuthHelper;

import app.bootstrap.net.NetworkQueue;

import java.util.Locale;

public class WeixinAccessTokenListener implements Response.Listener {
    public final WeixinAuthHelper helper;

    public WeixinAccessTokenListener(WeixinAuthHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onResponse(Object o) {
        WeixinAuthHelper.AccessTokenResp resp = WeixinAuthHelper.AccessTokenResp.fromJson((String) o);
        // Only an errcode above zero counts as failure, so 0 or below is treated as success. An
        // unparseable reply reports AuthException -1, and the helper is reset in both failure
        // cases.
        if (resp == null || resp.errcode > 0) {
            if (helper.callback != null) {
                AuthException exception = resp == null? new AuthException(-1):new AuthException(resp.errcode, resp.errmsg);
                helper.callback.onError(exception);
            }
            helper.reset();
            return;
        }

        // The user info request is still queued when userInfo is null, and WeixinUserInfoListener
        // then drops the reply.
        if (helper.userInfo != null) {
            helper.userInfo.atoken = resp.access_token;
            helper.userInfo.expireAt = resp.expires_in;
            helper.userInfo.refreshToken = resp.refresh_token;
            helper.userInfo.unionid = resp.unionid;
            helper.userInfo.openid = resp.openid;
        }

        // Both values are inserted as strings, so the locale has no effect on them.
        String url = String.format(Locale.CHINA, "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", resp.access_token, resp.openid);
        NetworkQueue.addRequest(new StringRequest(url, new WeixinUserInfoListener(helper), new WeixinUserInfoErrorListener(helper)));
    }
}
