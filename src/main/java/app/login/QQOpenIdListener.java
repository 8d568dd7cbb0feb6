/*
 * Reads the unionid from the QQ /me reply and then requests user info through QQAuthHelper,
 * whether or not parsing succeeded.
 */
package app.login;

import app.bootstrap.log.Logger;

import com.android.volley.Response;
import com.cyvofen.platform.base.login.QQAuthHelper;
import com.cyvofen.platform.base.login.ThirdPartyUserInfo;

// 第二步获取到code之后，获取token成功后，再次下载获取用户信息
public class QQOpenIdListener implements Response.Listener {

    public final QQLoginUiListener tokenListener;
    public final ThirdPartyUserInfo userInfo;

    public QQOpenIdListener(QQLoginUiListener tokenListener, ThirdPartyUserInfo userInfo) {
        this.tokenListener = tokenListener;
        this.userInfo = userInfo;
    }

    @Override
    public void onResponse(Object s) {
        String resp = (String) s;
        try{
            Logger.info("QQAuthHelper","respance %s",resp);
            // The reply is wrapped in a callback call. For example, "callback( {\"unionid\":\"u\"}
            // );\n" becomes " {\"unionid\":\"u\"} ", which fromJson then parses.
            String message = resp.replace("callback(","").replace("\n","").replace(");","");
            QQAuthHelper.IDRespance r = QQAuthHelper.IDRespance.fromJson(message);
            userInfo.unionid = r.unionid;
        } catch (Exception e) {
            Logger.errorWithStack("QQAuthHelper", "pase json error", e);
        } finally {
            // Because this runs in finally, any parse exception costs only the unionid, which
            // stays empty, and the login still proceeds.
            QQAuthHelper.requestUserInfo(QQAuthHelper.INSTANCE, userInfo, tokenListener.listener);
        }
    }
}
