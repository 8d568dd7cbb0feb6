/*
 * Uncaught-exception handler that reports only RuntimeException and ReflectiveOperationException.
 * For these it logs the stack trace through Logger, appends a timestamped entry to crash.txt when
 * Logger.logDirectory is set, and flushes the xlog appender. Every throwable, Errors and other
 * checked exceptions included, is then passed to the wrapped handler.
 */
package app.bootstrap.crash;

import android.util.Log;

import app.bootstrap.log.Logger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CrashReporter implements Thread.UncaughtExceptionHandler {

    /**
     * Runs after any report for every throwable; when null, nothing runs after the report.
     */
    public Thread.UncaughtExceptionHandler downstreamHandler;

    public CrashReporter(Thread.UncaughtExceptionHandler downstreamHandler) {
        this.downstreamHandler = downstreamHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (throwable instanceof Exception) {
            Exception reportedException = null;
            Exception exception = (Exception) throwable;
            // Other checked exceptions leave reportedException null, so they skip logging and go
            // straight to the downstream handler.
            if (exception instanceof RuntimeException || exception instanceof ReflectiveOperationException) {
                reportedException = exception;
            }
            if (null != reportedException) {
                String msg = String.valueOf(reportedException);
                StringWriter stringWriter = new StringWriter();
                reportedException.printStackTrace(new PrintWriter(stringWriter));
                Logger.error("", "\n[APP-CRASH] Fatal Exception, caused by: " + msg + "\n" + stringWriter.toString());
                // With no log directory set, only the log line is written and no crash file is
                // created.
                if (null != Logger.logDirectory) {
                    String filePath = Logger.logDirectory + File.separator + "crash.txt";
                    if (null == filePath || null == throwable) {
                        Logger.error("UncaughtExceptionWriter", "null == filePath || null == t");
                    } else {
                        try {
                            File file = new File(filePath);
                            if (!file.exists()) {
                                file.createNewFile();
                            }
                            // Above 1 MiB (1,048,576 bytes) the file is recreated empty, so it
                            // then holds only the entry written below.
                            if (file.length() > 1L * 1024L * 1024L) {
                                file.delete();
                                file.createNewFile();
                            }
                            // Each entry is the local time to the millisecond, a space, the full
                            // stack trace, then " \n".
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                            String entry = String.format(Locale.getDefault(), "%s %s \n",
                                    format.format(new Date()), Log.getStackTraceString(reportedException));
                            // Opened in append mode, so earlier crash entries stay in the file.
                            FileWriter writer = new FileWriter(filePath, true);
                            BufferedWriter bufferedWriter = new BufferedWriter(writer);
                            bufferedWriter.append(entry);
                            bufferedWriter.close();
                            writer.close();
                        } catch (Exception e) {
                            Logger.errorWithStack("UncaughtExceptionWriter", "", e);
                        }
                    }
                }
                // Flushes the xlog appender so the crash lines logged above are not left buffered.
                com.tencent.mars.xlog.Log.appenderFlush(true);
            }
        }
        // Reached for reported and unreported throwables alike, after any crash file write.
        if (null != downstreamHandler) {
            downstreamHandler.uncaughtException(thread, throwable);
        }
    }
}
