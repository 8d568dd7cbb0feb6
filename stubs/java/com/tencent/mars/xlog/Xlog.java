/* Stand-in for Tencent Mars xlog's Xlog (see Log.java): lines go to android.util.Log, so there is no file appender to open. */
package com.tencent.mars.xlog;

public class Xlog implements Log.LogImp {
    public static void open(boolean isLoadLib, int level, int mode, String cacheDir, String logDir, String namePrefix,
            String pubKey) {
    }

    public static void setConsoleLogOpen(boolean isOpen) {
    }
}
