/*
 * Finishes WeChat login from the user info reply. It copies profile fields onto the helper's
 * ThirdPartyUserInfo and hands the record to the stored callback once.
 */
package app.login;

import com.android.volley.Response;
import com.cyvofen.platform.base.login.AuthException;
import com.cyvofen.platform.base.login.WeixinAuthHelper;

public class WeixinUserInfoListener implements Response.Listener {
    public final WeixinAuthHelper helper;

    public WeixinUserInfoListener(WeixinAuthHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onResponse(Object o) {
        WeixinAuthHelper.UserInfoResp resp = WeixinAuthHelper.UserInfoResp.fromJson((String) o);
        // A parse failure reports AuthException -2, and a positive errcode reports the service's
        // code and message. Both paths reset the helper.
        if (resp == null || resp.errcode > 0) {
            if (helper.callback != null) {
                AuthException exception = resp == null? new AuthException(-2):new AuthException(resp.errcode, resp.errmsg);
                helper.callback.onError(exception);
            }
            helper.reset();
            return ;
        }

        // With no record to fill, the reply is dropped and the callback is never called.
        if (helper.userInfo == null) {
            return ;
        }

        // These ids replace the values copied from the token reply.
        helper.userInfo.openid = resp.openid;
        helper.userInfo.unionid = resp.unionid;

        helper.userInfo.nickName = resp.nickname;
        helper.userInfo.province = resp.province;
        helper.userInfo.city = resp.city;
        helper.userInfo.country = resp.country;
        helper.userInfo.imageUrl = resp.headimgurl;
        // uid takes the unionid just copied from this reply.
        helper.userInfo.uid = helper.userInfo.unionid;

        // sex 1 maps to m, 2 maps to f, and any other value, such as 0, maps to X.
        switch (resp.sex) {
            case 1:
                helper.userInfo.gender = "m";
                break;

            case 2:
                helper.userInfo.gender = "f";
                break;

            default:
                helper.userInfo.gender = "X";
                break;
        }

        // Clearing the callback after success means a later reply cannot notify it again. Unlike
        // the failure paths, the helper is not reset here.
        if (helper.callback != null) {
            helper.callback.onSuccess(helper.userInfo);
            helper.callback = null;
        }
    }
}
