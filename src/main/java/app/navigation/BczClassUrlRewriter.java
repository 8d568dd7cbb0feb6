/*
 * Checks that a navigation URL uses the bczclass scheme and names a path listed in
 * NavPaths.allowedPaths, throwing a RuntimeException otherwise. It then strips the first
 * "bczclass:/" and returns a new NavToParam that keeps the replace flag and request code.
 */
package app.navigation;

import android.net.Uri;
import android.text.TextUtils;

import com.cyvofen.platform.service.webcontainer.contract.NavToParam;

import org.jetbrains.annotations.NotNull;

public final class BczClassUrlRewriter extends UrlRewriter {

    @NotNull
    @Override
    public NavToParam rewrite(
            @NotNull final NavToParam param
    ) {
        if (TextUtils.isEmpty(param.getUrl())) {
            throw new RuntimeException("null url");
        }

        final Uri uri = Uri.parse(param.getUrl());
        // check format as expected
        if (!"bczclass".equals(uri.getScheme())) {
            throw new RuntimeException("ERROR SCHEME "+uri.getScheme());
        } else {
            final String pathToCheck = "/" + uri.getHost()+uri.getPath();
            if (!NavPaths.allowedPaths.contains(pathToCheck)) {
                throw new RuntimeException("ERROR SCHEME "+uri.getHost());
            }
        }

        String url = param.getUrl();

        // remove the first occurrence of "bczclass:/"
        final int start = url.indexOf("bczclass:/");
        if (start >= 0) {
            final int end = start + "bczclass:/".length();
            if (end < start) {
                throw new IndexOutOfBoundsException("End index (" + end + ") is less than start index (" + start + ").");
            }
            final StringBuilder builder = new StringBuilder();
            builder.append(url, 0, start);
            builder.append("");
            builder.append(url, end, url.length());
            url = builder.toString();
        }

        return new NavToParam(url, param.isReplace(), param.getRequestCode());
    }
}
