package app.coroutine;

import g1.a.a0;

import unnamed.LogCompletionCallback;

/**
 * Class load builds a CoroutineErrorHandler with LogCompletionCallback.COROUTINE_ERROR.
 */
public abstract class CoroutineSetup {
    public static final int defaultFlag;

    static {
        defaultFlag = 0;
        new CoroutineErrorHandler(a0.a, LogCompletionCallback.COROUTINE_ERROR);
    }
}
