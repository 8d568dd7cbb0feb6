/* Stand-in for Umeng's MobclickAgent (see UMConfigure.java): page collection mode is only set, never used here. */
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
