/*
 * Resumes a Kotlin coroutine continuation with the outcome of a Retrofit call: the decoded body on
 * success, or a failure Result built from an exception otherwise.
 */
package app.net.call.adapter;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public final class ContinuationCallback<T> implements Callback<T> {
    public final Continuation<T> continuation;
    public final Type responseType;

    public ContinuationCallback(Continuation<? super T> continuation, Type responseType) {
        this.continuation = (Continuation<T>) continuation;
        this.responseType = responseType;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            if (response.isSuccessful()) {
                T body = response.body();
                // an empty body resumes a call declared as Object with a placeholder object, and
                // fails any other
                if (body == null) {
                    if (responseType != Object.class) {
                        throw new NullPointerException("empty body for " + responseType);
                    }
                    body = (T) new Object();
                }
                this.continuation.resumeWith(body);
                return;
            }
            // Non-2xx replies become an exception thrown here, so the catch below turns it into a
            // failure Result; for example, 500 with message "Server Error" gives "500 + msg:
            // Server Error".
            throw new RuntimeException(response.code() + " + msg: " + response.message());
        } catch (Exception e) {
            // The catch also covers the NullPointerException raised for an empty body.
            this.continuation.resumeWith(ResultKt.createFailure(e));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Transport errors resume the coroutine with the throwable as a failure.
        this.continuation.resumeWith(ResultKt.createFailure(t));
    }
}
