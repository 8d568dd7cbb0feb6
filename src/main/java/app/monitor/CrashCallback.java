/*
 * onCrashHandleStart writes one error line with the crash type, error, version name taken from
 * context and stack. It then returns the superclass's map unchanged, so logging adds no fields to
 * the report.
 */
package app.monitor;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

import app.bootstrap.lifecycle.PackageUtils;
import app.bootstrap.log.Logger;

/**
 * Logs each crash that the crash reporter handles, with the app version, before it is reported.
 */
public final class CrashCallback extends CrashReport.CrashHandleCallback {
    public final Context context;

    public CrashCallback(Context context) {
        this.context = context;
    }

    /**
     * synchronized makes crashes arriving on several threads log one at a time through this
     * instance.
     */
    @Override
    public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage,
            String errorStack) {
        Logger.error("CrashCallback", "crash %d %s %s in %s\n%s", crashType, errorType, errorMessage,
                PackageUtils.getVersionName(context), errorStack);
        return super.onCrashHandleStart(crashType, errorType, errorMessage, errorStack);
    }
}
