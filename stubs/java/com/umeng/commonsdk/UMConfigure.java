/* Stand-in for Umeng's UMConfigure (common SDK): its classes fail the JVM's verifier and it only reports to its maker's servers. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appkey, String channel) {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
