package app.coroutine;

import f1.i.a;
import f1.i.h;
import f1.i.j;
import f1.k.a.l;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * @see CoroutineSetup
 */
public final class CoroutineErrorHandler extends a implements CoroutineExceptionHandler {

    /**
     * Receives each exception passed to handleException; when it is null, exceptions are dropped.
     */
    public final l handler;

    public CoroutineErrorHandler(h key, l handler) {
        super(key);
        this.handler = handler;
    }

    @Override
    public void handleException(j context, Throwable exception) {
        if (null != handler) {
            handler.invoke(exception);
        }
    }
}
