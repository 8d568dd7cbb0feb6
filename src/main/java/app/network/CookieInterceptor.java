/*
 * Adds a cookie header and a User-Agent header to outgoing OkHttp requests. The cookie is built
 * from the provider's shared cookie map after a fresh "serial" entry is stored in it. Its values
 * are URL-encoded and joined by "; ", and the logged-in access token is added unless the Retrofit
 * call passed a non-default TokenPolicy.
 */
package app.network;

import android.text.TextUtils;

import app.bootstrap.log.Logger;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Invocation;

public final class CookieInterceptor implements Interceptor {

    /**
     * Both sources are held as interfaces but are cast to CookieProvider and UserAgentProvider in
     * intercept, so other implementations throw ClassCastException.
     */
    public final CookieSource cookieSource;
    public final UserAgentSource userAgentSource;

    public CookieInterceptor(CookieSource cookieSource, UserAgentSource userAgentSource) {
        this.cookieSource = cookieSource;
        this.userAgentSource = userAgentSource;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String cookie = "";
        Request request = chain.request();
        HttpUrl url = request.url();
        Request.Builder headers = request.newBuilder();

        // A TokenPolicy among the call's arguments decides whether the access token is sent
        Invocation invocation = request.tag(Invocation.class);
        // Requests without an Invocation tag or without arguments keep the token.
        boolean attachToken = true;
        if (invocation != null) {
            List arguments = invocation.arguments();
            if (arguments != null && !arguments.isEmpty()) {
                Object policy = null;
                for (Object argument : arguments) {
                    if (argument instanceof TokenPolicy) {
                        policy = argument;
                        break;
                    }
                }
                // Only the first TokenPolicy argument counts: NoTokenPolicy makes this false,
                // while TokenPolicyDefault or no policy at all keeps it true.
                attachToken = policy == null || policy instanceof TokenPolicyDefault;
            }
        }

        // Serial: first and last five characters of the identifier followed by the formatted time
        CookieProvider provider = (CookieProvider) cookieSource;
        String prefix;
        // With 10 or more characters this takes the first five and the last five, so
        // "abcdefghijkl" gives "abcdehijkl". With 5 to 9 characters the two halves overlap, so
        // "abcdefg" gives "abcdecdefg".
        if (provider.identifier.length() >= 5) {
            prefix = provider.identifier.substring(0, 5)
                    + provider.identifier.substring(provider.identifier.length() - 5);
        } else {
            prefix = provider.identifier;
        }
        Logger.log(CookieProvider.TAG, "prefix: " + prefix);
        String serial = prefix + provider.dateFormat.format(Long.valueOf(System.currentTimeMillis()));
        provider.cookies.put("serial", serial);

        StringBuilder builder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = provider.cookies.entrySet().iterator();
        // The first entry is written without the "; " separator. The map holds at least the serial
        // entry that was just put, so next() has an element.
        Map.Entry<String, String> first = iterator.next();
        try {
            builder.append(first.getKey());
            builder.append("=");
            builder.append(URLEncoder.encode(first.getValue(), "utf-8"));
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                builder.append("; ");
                builder.append(entry.getKey());
                builder.append("=");
                // A null value is encoded as the text "null".
                builder.append(URLEncoder.encode(entry.getValue() == null ? "null" : entry.getValue(), "utf-8"));
            }
            if (attachToken && !TextUtils.isEmpty(provider.tokenStore.getLoggedToken())) {
                builder.append("; ");
                builder.append("access_token");
                builder.append("=");
                builder.append(URLEncoder.encode(provider.tokenStore.getLoggedToken(), "utf-8"));
            }
        } catch (Exception e) {
            Logger.error(CookieProvider.TAG, "", e);
        }
        String built = builder.toString();
        if (built != null) {
            cookie = built;
        }

        headers.addHeader("cookie", cookie);
        String userAgent = ((UserAgentProvider) userAgentSource).buildUserAgent();
        headers.addHeader("User-Agent", userAgent);
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        return chain.proceed(headers.build());
    }
}
