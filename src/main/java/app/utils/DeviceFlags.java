/*
 * Computes isRedmiNote3 once, when the class loads, by comparing BuildInfo.deviceModel with a
 * single model string. A null model would throw during class initialization.
 */
package app.utils;

import app.bootstrap.build.BuildInfo;

public abstract class DeviceFlags {
    public static final boolean isRedmiNote3;

    static {
        String deviceModel = BuildInfo.deviceModel;
        deviceModel.equals("HM 1SW - Xiaomi");
        deviceModel.equals("MI 2S - Xiaomi");
        deviceModel.equals("MX4 - Meizu");
        deviceModel.equals("m1 note - Meizu");
        deviceModel.equals("m3 note - Meizu");
        isRedmiNote3 = deviceModel.equals("Redmi Note 3 - Xiaomi");
    }
}
