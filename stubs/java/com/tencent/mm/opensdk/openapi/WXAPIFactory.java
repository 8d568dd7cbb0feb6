// Stand-in for the WeChat SDK's WXAPIFactory (the SDK itself stays real: its IWXAPI, requests and
// responses), put in front of it for one thing: a PayReq would open the WeChat app's cashier, which
// a host without WeChat can't reach. Here the pay request is answered as WeChat answers it, by
// starting the app's wxapi.WXPayEntryActivity with a PayResp - by default the user cancelling
// (errCode -2), unless a test has chosen another code with setPayErrCode. Every other call goes to
// the SDK's own implementation.
// Likewise a SendAuth.Req (sign-in) would open the WeChat app's authorization: here it is answered by
// starting the app's wxapi.WXEntryActivity with a SendAuth.Resp - by default the user cancelling,
// unless a test has chosen the code of a user who confirms with setAuthCode.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.utils.ILog;

public class WXAPIFactory {
    private static final String STAND_IN = "stand_in_pay_resp";
    private static volatile int payErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;
    private static volatile String authCode;

    private WXAPIFactory() {
    }

    /** The errCode that pay requests are answered with from now on (tests only). */
    public static void setPayErrCode(int errCode) {
        payErrCode = errCode;
    }

    /** The code that sign-in requests are answered with from now on; null: the user cancels (tests only). */
    public static void setAuthCode(String code) {
        authCode = code;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return createWXAPI(context, appId, checkSignature, 2);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature, int launchMode) {
        return new StandIn(context, new WXApiImplV10(context, appId, checkSignature, launchMode));
    }

    private static final class StandIn implements IWXAPI {
        private final Context context;
        private final IWXAPI sdk;

        StandIn(Context context, IWXAPI sdk) {
            this.context = context;
            this.sdk = sdk;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req instanceof SendAuth.Req) {
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = authCode == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK;
                resp.code = authCode;
                resp.state = ((SendAuth.Req) req).state;
                return answer(resp, ".wxapi.WXEntryActivity");
            }
            if (!(req instanceof PayReq)) {
                return sdk.sendReq(req);
            }
            PayResp resp = new PayResp();
            resp.errCode = payErrCode;
            resp.prepayId = ((PayReq) req).prepayId;
            return answer(resp, ".wxapi.WXPayEntryActivity");
        }

        private boolean answer(BaseResp resp, String activity) {
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            context.startActivity(new Intent().setClassName(context, context.getPackageName() + activity)
                    .putExtras(bundle).putExtra(STAND_IN, true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (!intent.getBooleanExtra(STAND_IN, false)) {
                return sdk.handleIntent(intent, handler);
            }
            Bundle extras = intent.getExtras();
            handler.onResp(extras.getInt("_wxapi_command_type") == ConstantsAPI.COMMAND_SENDAUTH
                    ? new SendAuth.Resp(extras) : new PayResp(extras));
            return true;
        }

        @Override public boolean registerApp(String appId) { return sdk.registerApp(appId); }
        @Override public boolean registerApp(String appId, long flags) { return sdk.registerApp(appId, flags); }
        @Override public void unregisterApp() { sdk.unregisterApp(); }
        @Override public boolean isWXAppInstalled() { return sdk.isWXAppInstalled(); }
        @Override public int getWXAppSupportAPI() { return sdk.getWXAppSupportAPI(); }
        @Override public boolean openWXApp() { return sdk.openWXApp(); }
        @Override public boolean sendResp(BaseResp resp) { return sdk.sendResp(resp); }
        @Override public void detach() { sdk.detach(); }
        @Override public void setLogImpl(ILog log) { sdk.setLogImpl(log); }
    }
}
