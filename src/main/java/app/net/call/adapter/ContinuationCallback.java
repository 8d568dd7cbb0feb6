package app.net.call.adapter;

import k1.l1;

import kotlin.Result;

/**
 * Links the response callbacks to a continuation, and each path resumes it once, with the body or
 * with a failure.
 */
public final class ContinuationCallback<T> implements k1.m<T> {
    public final f1.i.c<T> continuation;

    public ContinuationCallback(f1.i.c<? super T> continuation) {
        this.continuation = (f1.i.c<T>) continuation;
    }

    @Override // k1.m
    public void a(k1.j<T> call, l1<T> response) {
        try {
            if (response.a()) {
                f1.i.c<T> continuation = this.continuation;
                T body = response.b;
                // an empty body resumes the continuation with a placeholder object
                if (body == null) {
                    body = (T) new Object();
                }
                continuation.resumeWith(Result.constructor_impl(body));
                return;
            }
            // Thrown so that the catch below resumes the continuation as a failure, the same way
            // as any exception raised above.
            throw new RuntimeException(response.a.e + " + msg: " + response.a.d);
        } catch (Exception e) {
            f1.i.c<T> continuation = this.continuation;
            continuation.resumeWith(Result.constructor_impl(e1.p.b.n.f.f0(e)));
        }
    }

    @Override // k1.m
    public void b(k1.j<T> call, Throwable t) {
        f1.i.c<T> continuation = this.continuation;
        // A transport failure resumes the continuation through the same failure wrapping as a
        // non-success status.
        continuation.resumeWith(Result.constructor_impl(e1.p.b.n.f.f0(t)));
    }
}
