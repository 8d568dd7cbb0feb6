package app.net.call.adapter;

import g1.a.q2.v2;

import java.lang.reflect.Type;

/**
 * Adapter chosen by FlowCallAdapterFactory: a() reports the Flow's element type, and b() wraps
 * each call in a FlowCallBody.
 */
public final class FlowCallAdapter<T> implements k1.l {
    public final Type responseType;

    public FlowCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type a() {
        return this.responseType;
    }

    @Override
    public Object b(k1.j call) {
        FlowCallBody body = new FlowCallBody(call, null);
        return new v2(body);
    }
}
