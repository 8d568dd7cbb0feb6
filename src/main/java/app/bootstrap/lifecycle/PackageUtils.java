/*
 * Reads the app's own version name and code from PackageManager and caches each in a static field,
 * so later calls skip the lookup. It also reads the device's ANDROID_ID setting.
 */
package app.bootstrap.lifecycle;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import app.bootstrap.log.Logger;

public abstract class PackageUtils {

    public static String cachedVersionName;
    public static int cachedVersionCode;

    public static String getVersionName(Context context) {
        // A failed lookup caches "", which is non-null, so the lookup is not retried after a
        // failure.
        if (null != cachedVersionName) {
            return cachedVersionName;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            cachedVersionName = packageInfo.versionName;
            return cachedVersionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        cachedVersionName = "";
        return cachedVersionName;
    }

    public static int getVersionCode(Context context) {
        // Only positive codes count as cached; after a failure the cache holds 0, so the next call
        // queries PackageManager again.
        if (0 < cachedVersionCode) {
            return cachedVersionCode;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            cachedVersionCode = packageInfo.versionCode;
            return cachedVersionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        cachedVersionCode = 0;
        return cachedVersionCode;
    }

    public static String getAndroidId(Context context) {
        // The literal "null" is returned only if the lookup throws; otherwise the result is
        // whatever Settings.Secure returns.
        String androidId = "null";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            Logger.errorWithStack(PackageUtils.class.getSimpleName(), "androidId", e);
        }
        return androidId;
    }

}
