/*
 * Static front end that forwards tagged log calls to Mars xlog. debug and log both write at debug
 * level, and errorWithStack appends the throwable's trace to the message. CrashReporter reads
 * logDirectory and skips the crash file while it is null.
 */
package app.bootstrap.log;

import com.tencent.mars.xlog.Log;

public abstract class Logger {
    // Directory that the crash log file is written to
    public static String logDirectory;
    public static LogSink sink = new DefaultLogSink();
    public static void debug(String tag, String message, Object... vararg) {
        Log.d(tag, message, vararg);
    }

    public static void log(String tag, String message, Object... vararg) {
        Log.d(tag, message, vararg);
    }

    public static void errorWithStack(String tag, String message, Throwable throwable) {
        // Message and trace are joined with no separator, and an empty argument array is passed.
        Log.e(tag, message + android.util.Log.getStackTraceString(throwable), new Object[0]);
    }

    public static void error(String tag, String message, Object... vararg) {
        Log.e(tag, message, vararg);
    }

    public static void info(String tag, String message, Object... vararg) {
        Log.i(tag, message, vararg);
    }

    public static void warn(String tag, String message, Object... args) {
        Log.w(tag, message, args);
    }

}
