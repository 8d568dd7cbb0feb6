/*
 * Holds device facts read once at class load: the OS release, the model and manufacturer joined by
 * " - ", and a version suffix that starts empty.
 */
package app.bootstrap.build;

import android.os.Build;

public abstract class BuildInfo {
    public static final String osVersion;
    public static final String deviceModel;
    public static String versionSuffix;

    static {
        versionSuffix = "";
        osVersion = Build.VERSION.RELEASE;
        deviceModel = Build.MODEL + " - " + Build.MANUFACTURER;
    }
}
