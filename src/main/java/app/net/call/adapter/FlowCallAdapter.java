package app.net.call.adapter;

import kotlinx.coroutines.flow.FlowKt;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * Adapter chosen by FlowCallAdapterFactory: responseType() reports the Flow's element type, and adapt() wraps
 * each call in a FlowCallBody.
 */
public final class FlowCallAdapter<T> implements CallAdapter {
    public final Type responseType;

    public FlowCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return this.responseType;
    }

    @Override
    public Object adapt(Call call) {
        return FlowKt.flow(new FlowCallBody(call, this.responseType));
    }
}
