package app.network;

import android.content.Context;

import app.account.session.SessionTokenProvider;
import app.bootstrap.lifecycle.PackageUtils;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What CookieInterceptor puts into the cookie header: the device identifier and the time format of
 * the serial, the cookies map (the interceptor writes "serial" into it) and the store of the
 * logged-in user's token.
 */
public final class CookieProvider implements CookieSource {

    public static final String TAG = "CookieProvider";

    public final String identifier;
    /** Requests run on several threads; a SimpleDateFormat may not format on two at once. */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US) {
        @Override
        public synchronized StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
            return super.format(date, toAppendTo, pos);
        }
    };
    /** Each request rewrites "serial" and then reads the map. */
    public final Map<String, String> cookies = new ConcurrentHashMap<>();
    public final SessionTokenProvider tokenStore;

    public CookieProvider(Context context, SessionTokenProvider tokenStore) {
        this.identifier = String.valueOf(PackageUtils.getAndroidId(context));
        this.tokenStore = tokenStore;
    }
}
