/*
 * Runs when the logged-in user changes. It rebuilds the web fragment's cookies and request
 * headers, then reloads the page. A new CookieData on the fragment is filled with the token,
 * payment support, device and app cookies. These are written into the WebView CookieManager for
 * the site domain and joined into a Cookie header in the fragment's extraHeaders. The Pay-Support
 * header is written first because the Pay-Support-H5 cookie is derived from it. If the fragment is
 * flagged ready, it loads its initial URL; otherwise the current WebView reloads.
 */
package app.webcontainer.handlers;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.lifecycle.Observer;

import app.bootstrap.build.BuildInfo;
import app.bootstrap.log.Logger;
import app.bootstrap.lifecycle.PackageUtils;
import app.pay.PayComponent;
import app.pay.PayManager;
import app.account.session.SessionTokenProvider;
import com.cyvofen.platform.api.model.User;
import com.cyvofen.platform.service.webcontainer.BczWebFragment;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.koin.java.KoinJavaComponent;

import shared.android.core.utils.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.HttpCookie;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class UserCookieObserver implements Observer {
    public final BczWebFragment fragment;

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        boolean isWXAppInstalled;
        HttpCookie paySupportCookie;
        String cookieHeader;
        // The observed value may be null; that case only changes the log text, and the cookie
        // rebuild still runs.
        User user = (User) o;
        BczWebFragment bczWebFragment = this.fragment;
        Objects.requireNonNull(bczWebFragment);
        StringBuilder message = new StringBuilder();
        message.append("user change ");
        message.append(user != null ? user.getName() : null);
        Logger.info("bczfragment", message.toString());
        // A new CookieData replaces the old one on every change, so cookies and the joined header
        // from the previous user are not carried over.
        bczWebFragment.cookieData = new CookieData();
        Map<String, String> headers = bczWebFragment.extraHeaders;
        // The WeChat API is created and registered with the pay component's context here only to
        // ask whether the WeChat app is installed, which chooses the Pay-Support value.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(
                ((PayManager) KoinJavaComponent.get(PayComponent.class)).context,
                "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        isWXAppInstalled = wxApi.isWXAppInstalled();
        // This header is read back below to derive the Pay-Support-H5 cookie, so it has to be
        // written first.
        headers.put("Pay-Support", isWXAppInstalled ? "alipay_mob_client;weixin_app;" : "alipay_mob_client;");
        String token = KoinJavaComponent.get(SessionTokenProvider.class).getLoggedToken();
        try {
            String encodedToken = URLEncoder.encode(token, "UTF-8");
            bczWebFragment.cookieData.cookies.add(new HttpCookie("access_token", encodedToken));
            Logger.debug("bczfragment", "token cookie set");
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, no access_token cookie is added and the remaining cookies are
            // still built.
            Logger.error("bczfragment", "无法对token做UTF-8编码");
        }
        String androidId = PackageUtils.getAndroidId(bczWebFragment.getContext());
        String md5 = AppUtils.md5(androidId);
        CookieData cookieData = bczWebFragment.cookieData;
        String paySupport = bczWebFragment.extraHeaders.get("Pay-Support");
        String paySupportH5 = "error";
        // A missing or empty Pay-Support header gives the cookie the value "error"; a non-empty
        // one is safe for the charAt check below.
        if (TextUtils.isEmpty(paySupport)) {
            paySupportCookie = new HttpCookie("Pay-Support-H5", paySupportH5);
        } else {
            // The H5 side expects the payment channels without a trailing separator and joined by ':'
            StringBuilder trimmed = new StringBuilder(paySupport);
            // Example: "alipay_mob_client;weixin_app;" loses its last ';' and becomes
            // "alipay_mob_client:weixin_app", while "alipay_mob_client;" becomes
            // "alipay_mob_client".
            if (trimmed.charAt(trimmed.length() - 1) == ';') {
                trimmed.deleteCharAt(trimmed.length() - 1);
            }
            paySupportH5 = trimmed.toString().replace(";", ":");
            paySupportCookie = new HttpCookie("Pay-Support-H5", paySupportH5);
        }
        cookieData.cookies.add(paySupportCookie);
        String phoneModel = BuildInfo.deviceModel;
        // Spaces are stripped from the model, so a model of "Model X 2" gives "android/ModelX2".
        cookieData.cookies.add(new HttpCookie("device_name", "android/" + phoneModel.replace(" ", "")));
        // bcz_mid is the last eight characters of the MD5 of the Android ID; for a 32-character
        // digest that is substring(24, 32).
        cookieData.cookies.add(new HttpCookie("bcz_mid", md5.substring(md5.length() - 8, md5.length())));
        String osVersion = BuildInfo.osVersion;
        cookieData.cookies.add(new HttpCookie("device_version", osVersion));
        cookieData.cookies.add(new HttpCookie("device_id", androidId));
        String appName = Integer.toString(PackageUtils.getVersionCode(bczWebFragment.getContext()));
        cookieData.cookies.add(new HttpCookie("app_name", appName));
        String appVersion = Integer.toString(PackageUtils.getVersionCode(bczWebFragment.getContext()));
        cookieData.cookies.add(new HttpCookie("app_version", appVersion));
        // Whole seconds since the epoch, truncated by integer division: 12345678 ms gives "12345".
        String clientTime = String.valueOf(System.currentTimeMillis() / 1000);
        cookieData.cookies.add(new HttpCookie("client_time", clientTime));
        // CookieSyncManager.getInstance, used for the sync at the end, throws unless
        // createInstance has been called first.
        CookieSyncManager.createInstance(bczWebFragment.requireContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        List<HttpCookie> cookies = cookieData.cookies;
        Iterator<HttpCookie> cookieIterator = cookies.iterator();
        HttpCookie matchedCookie;
        // Finds the first cookie whose name equals keyCookieName. matchedCookie stays null when
        // that name is empty or no cookie carries it, which skips the reuse check below.
        while (true) {
            if (!cookieIterator.hasNext()) {
                matchedCookie = null;
                break;
            }
            matchedCookie = cookieIterator.next();
            if (!TextUtils.isEmpty(cookieData.keyCookieName) && TextUtils.equals(cookieData.keyCookieName, matchedCookie.getName())) {
                break;
            }
        }
        // Keep the cookies already stored in the WebView if they still carry the same key cookie
        String existingCookies = cookieManager.getCookie(".company.example");
        // When a stored cookie matches the key cookie in both name and value, the parsed stored
        // list replaces the new list for both the WebView writes and the Cookie header.
        if (!(matchedCookie == null || existingCookies == null)) {
            List<HttpCookie> parsed = HttpCookie.parse(existingCookies);
            if (!(parsed == null || parsed.isEmpty())) {
                Iterator<HttpCookie> parsedIterator = parsed.iterator();
                while (true) {
                    if (!parsedIterator.hasNext()) {
                        break;
                    }
                    HttpCookie next = parsedIterator.next();
                    if (TextUtils.equals(matchedCookie.getName(), next.getName()) && TextUtils.equals(matchedCookie.getValue(), next.getValue())) {
                        cookies = parsed;
                        break;
                    }
                }
            }
        }
        // Empty values are written for the domain and the www host before the chosen cookies are
        // added back one by one.
        cookieManager.setCookie(".company.example", "");
        if (TextUtils.equals(".company.example", ".company.example")) {
            cookieManager.setCookie("www.company.example", "");
        }
        // Each cookie is set with its own call. The builder collects the same strings joined by ";
        // " and is started by the first cookie, so it stays null when the list is empty.
        for (HttpCookie cookie : cookies) {
            cookieManager.setCookie(".company.example", cookie.toString() + ";Max-Age=\"-1\"");
            if (cookieData.builder == null) {
                cookieData.builder = new StringBuilder();
            } else {
                cookieData.builder.append("; ");
            }
            cookieData.builder.append(cookie.toString());
        }
        // Flushes the cookie writes through the sync manager created above.
        CookieSyncManager.getInstance().sync();
        Map<String, String> requestHeaders = bczWebFragment.extraHeaders;
        StringBuilder cookieBuilder = bczWebFragment.cookieData.builder;
        if (cookieBuilder == null) {
            cookieHeader = null;
        } else {
            cookieHeader = cookieBuilder.toString();
        }
        // The header value is null only when no cookie was written in the loop.
        requestHeaders.put("Cookie", cookieHeader);
        // While isReady is set, it is cleared and the initial URL is loaded, so this path runs
        // once; every later user change reloads the current page instead.
        if (bczWebFragment.isReady) {
            bczWebFragment.isReady = false;
            bczWebFragment.loadInitialUrl();
            return;
        }
        bczWebFragment.getBinding().webView.reload();
    }

    public UserCookieObserver(BczWebFragment bczWebFragment) {
        this.fragment = bczWebFragment;
    }
}
