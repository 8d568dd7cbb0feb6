/*
 * Adapts each Retrofit call into a CallLiveData, reporting the ApiResponse payload type so the
 * body converter decodes that type.
 */
package app.net.call.adapter;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class LiveDataCallAdapter<T> implements CallAdapter {
    public final Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return this.responseType;
    }

    @Override
    public Object adapt(Call call) {
        return new CallLiveData(call);
    }
}
