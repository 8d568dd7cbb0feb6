// Stand-in for the QQ connect SDK's com.tencent.tauth.Tencent (the SDK is not served, and the QQ
// app it hands the login to is not on this host), with only the calls the app makes. login opens
// the QQ app's authorization for result (request code 11101, an intent nothing on this host
// resolves); whoever answers it, as the QQ app would (a test: RESULT_OK with key_action
// "action_login" and key_response {"ret":0, "openid", "access_token", "expires_in"}, or
// RESULT_CANCELED), sends the result to the calling activity, and onActivityResultData reads it as
// the SDK does.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final int REQUEST_LOGIN = 11101;

    private final String appId;
    private String accessToken;
    private long expiresAt;
    private String openId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static synchronized Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return accessToken != null && openId != null && System.currentTimeMillis() < expiresAt;
    }

    public void logout(Context context) {
        accessToken = null;
        openId = null;
        expiresAt = 0;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        activity.startActivityForResult(new Intent("com.tencent.open.agent.AgentActivity")
                .putExtra("key_action", "action_login").putExtra("scope", scope)
                .putExtra("client_id", appId), REQUEST_LOGIN);
        return 0;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
    }

    public void setOpenId(Context context, String openId) {
        this.openId = openId;
    }

    /** An activity result of the login: OK with an answer -> onComplete / onError; else onCancel. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN || listener == null) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.onCancel();
        } else if (data == null) {
            listener.onError(new UiError(-6, "onActivityResult intent data is null.", "onActivityResult intent data is null."));
        } else if (data.getIntExtra("key_error_code", 0) != 0) {
            listener.onError(new UiError(data.getIntExtra("key_error_code", 0), data.getStringExtra("key_error_msg"),
                    data.getStringExtra("key_error_detail")));
        } else {
            String response = data.getStringExtra("key_response");
            try {
                listener.onComplete(new JSONObject(response == null ? "{}" : response));
            } catch (JSONException e) {
                listener.onError(new UiError(-4, "json error", response));
            }
        }
        return true;
    }
}
