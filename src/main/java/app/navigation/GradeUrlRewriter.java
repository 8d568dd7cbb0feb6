/*
 * Passes any URL without "/user/role/grade" through unchanged. Otherwise it requires integer grade
 * and role query parameters, throwing if either is absent or not numeric, and appends "&type=1".
 */
package app.navigation;

import android.net.Uri;

import com.cyvofen.platform.service.webcontainer.contract.NavToParam;

import org.jetbrains.annotations.NotNull;

public final class GradeUrlRewriter extends UrlRewriter {
    @NotNull
    @Override
    public NavToParam rewrite(
            @NotNull final NavToParam navToParam
    ) {
        if (!navToParam.getUrl().contains("/user/role/grade")) {
            return navToParam;
        }

        final Uri uri = Uri.parse(navToParam.getUrl());
        final int grade = Integer.parseInt(java.util.Objects.requireNonNull(uri.getQueryParameter("grade")));
        int role = Integer.parseInt(java.util.Objects.requireNonNull(uri.getQueryParameter("role")));

        // The "&" joins onto the query string that the required parameters guarantee.
        final String newUrl = navToParam.getUrl() + "&type=1";
        return new NavToParam(newUrl, navToParam.isReplace(), navToParam.getRequestCode());
    }
}
