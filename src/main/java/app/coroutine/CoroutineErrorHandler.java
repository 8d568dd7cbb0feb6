/*
 * Coroutine exception handler stored under a context key chosen by the caller; it passes each
 * exception to the stored function and does nothing when that function is null.
 */
package app.coroutine;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * @see CoroutineSetup
 */
public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * Receives the exception as its single argument; its return value is ignored.
     */
    public final Function1 handler;

    public CoroutineErrorHandler(CoroutineContext.Key key, Function1 handler) {
        super(key);
        this.handler = handler;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        if (null != handler) {
            handler.invoke(exception);
        }
    }
}
