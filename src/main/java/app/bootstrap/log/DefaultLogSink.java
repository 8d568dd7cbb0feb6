/*
 * Maps the Android log priorities VERBOSE through ERROR to consecutive indexes 0 to 4, built once
 * at class load; for example, Log.WARN (5) maps to 3.
 */
package app.bootstrap.log;

import android.util.SparseIntArray;

public class DefaultLogSink implements LogSink {
    public static SparseIntArray levelMap;

    static {
        levelMap = new SparseIntArray();
        levelMap.put(android.util.Log.VERBOSE, 0);
        levelMap.put(android.util.Log.DEBUG, 1);
        levelMap.put(android.util.Log.INFO, 2);
        levelMap.put(android.util.Log.WARN, 3);
        levelMap.put(android.util.Log.ERROR, 4);
    }
}
