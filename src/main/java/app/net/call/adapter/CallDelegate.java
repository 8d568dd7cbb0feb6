package app.net.call.adapter;

import h1.c1;

/**
 * Forwards every operation to the wrapped call, except that V wraps the callback so results arrive
 * as ApiResponse.
 */
public final class CallDelegate implements k1.j {
    public final k1.j delegate;

    public CallDelegate(k1.j proxy) {
        this.delegate = proxy;
    }

    @Override // k1.j
    public final k1.j T_2() {
        // The clone is wrapped again, so a retried call keeps the ApiResponse translation.
        k1.j clone = this.delegate.T_2();
        return new CallDelegate(clone);
    }

    @Override // k1.j
    public c1 U() {
        c1 request = this.delegate.U();
        return request;
    }

    @Override // k1.j
    public final void V(k1.m callback) {
        // The wrapper translates each result before the caller's callback sees it.
        this.delegate.V(new ApiResponseCallback(this, callback));
    }

    @Override // k1.j
    public boolean W() {
        return this.delegate.W();
    }

    @Override // k1.j
    public void cancel() {
        this.delegate.cancel();
    }

    @Override // k1.j
    public Object clone() {
        return T_2();
    }
}
