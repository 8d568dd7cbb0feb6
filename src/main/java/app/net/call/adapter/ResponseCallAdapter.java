/*
 * Wraps each Retrofit call in a CallDelegate, so enqueued results arrive as ApiResponse while the
 * converter decodes the reported body type.
 */
package app.net.call.adapter;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class ResponseCallAdapter implements CallAdapter {
    public final Type responseType;

    public ResponseCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return this.responseType;
    }

    @Override
    public Object adapt(Call call) {
        return new CallDelegate(call);
    }
}
