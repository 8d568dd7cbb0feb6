/*
 * Completes QQ login from the user info reply. It copies profile fields onto the
 * ThirdPartyUserInfo built earlier in the flow and calls onSuccess with it.
 */
package app.login;

import android.text.TextUtils;

import com.android.volley.Response;
import com.cyvofen.platform.base.login.AuthException;
import com.cyvofen.platform.base.login.QQAuthHelper;
import com.cyvofen.platform.base.login.ThirdPartyUserInfo;

public class QQUserInfoListener implements Response.Listener {

    public final LoginCallback listener;
    public final ThirdPartyUserInfo userInfo;

    public QQUserInfoListener(QQAuthHelper helper, LoginCallback listener, ThirdPartyUserInfo userInfo) {
        this.listener = listener;
        this.userInfo = userInfo;
    }

    @Override
    public void onResponse(Object o) {
        QQAuthHelper.UserInfoResp resp = QQAuthHelper.UserInfoResp.fromJson((String) o);
        // An unparseable reply gives AuthException -7. A negative ret passes on the service's code
        // and message, and onSuccess is not called.
        if (resp == null || resp.ret < 0) {
            if (listener != null) {
                AuthException exception = resp == null? new AuthException(-7):new AuthException(resp.ret, resp.msg);
                listener.onError(exception);
            }
            return ;
        }

        userInfo.nickName = resp.nickname;
        userInfo.province = resp.province;
        userInfo.city = resp.city;
        // The second picture URL is preferred. An empty or null one falls back to the first.
        userInfo.imageUrl = TextUtils.isEmpty(resp.figureurl_qq_2) ? resp.figureurl_qq_1 : resp.figureurl_qq_2;

        // Null is replaced first because a switch on a null String throws NullPointerException.
        if (resp.gender == null) {
            resp.gender = "X";
        }

        // Only the two Chinese gender labels map to m and f. Anything else, for example an empty
        // string, becomes X.
        switch (resp.gender) {
            case "男":
                userInfo.gender = "m";
                break;

            case "女":
                userInfo.gender = "f";
                break;

            default:
                userInfo.gender = "X";
                break;
        }

        if (listener != null) {
            listener.onSuccess(userInfo);
        }
    }
}
