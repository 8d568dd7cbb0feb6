/*
 * Wraps a Retrofit call so that asynchronous use yields ApiResponse values; enqueue routes through
 * ApiResponseCallback, while execute and the other members pass straight to the inner call.
 */
package app.net.call.adapter;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

/**
 * Forwards every operation to the wrapped call, except that enqueue wraps the callback so results arrive
 * as ApiResponse.
 */
public final class CallDelegate implements Call {
    public final Call delegate;

    public CallDelegate(Call delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Call clone() {
        // Cloning wraps the inner clone, so the copy keeps the ApiResponse wrapping on enqueue.
        return new CallDelegate(this.delegate.clone());
    }

    @Override
    public Request request() {
        return this.delegate.request();
    }

    @Override
    public final void enqueue(Callback callback) {
        this.delegate.enqueue(new ApiResponseCallback(this, callback));
    }

    @Override
    public boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    @Override
    public boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    @Override
    public Response execute() throws IOException {
        // Synchronous execution is not wrapped, so its Response carries the raw body rather than
        // an ApiResponse.
        return this.delegate.execute();
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void cancel() {
        this.delegate.cancel();
    }
}
