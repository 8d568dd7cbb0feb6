/*
 * Holds a constant flag fixed at 0 when the class loads.
 */
package app.coroutine;

import kotlinx.coroutines.CoroutineExceptionHandler;

import unnamed.LogCompletionCallback;

/**
 * Class load builds a CoroutineErrorHandler with LogCompletionCallback.COROUTINE_ERROR.
 */
public abstract class CoroutineSetup {
    public static final int defaultFlag;

    static {
        defaultFlag = 0;
        new CoroutineErrorHandler(CoroutineExceptionHandler.Key, LogCompletionCallback.COROUTINE_ERROR);
    }
}
