package app.net.call.adapter;

import java.lang.reflect.Type;

/**
 * Wraps each call in a CallDelegate, so callbacks receive an ApiResponse holding a T body.
 */
public final class ResponseCallAdapter implements k1.l {
    public final Type responseType;

    public ResponseCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type a() {
        return this.responseType;
    }

    @Override
    public Object b(k1.j call) {
        return new CallDelegate(call);
    }
}
