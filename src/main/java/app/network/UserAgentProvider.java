/*
 * Builds the User-Agent value from a fixed prefix and the app's version name, so version "2.1.0"
 * gives "bcz_ma_android/2.1.0".
 */
package app.network;

import android.content.Context;

import app.bootstrap.lifecycle.PackageUtils;

public final class UserAgentProvider implements UserAgentSource {

    public final Context context;

    public UserAgentProvider(Context context) {
        this.context = context;
    }

    public String buildUserAgent() {
        return new StringBuilder("bcz_ma_android/").append(PackageUtils.getVersionName(this.context)).toString();
    }
}
