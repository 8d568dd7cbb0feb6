package app.net.call.adapter;

import java.lang.reflect.Type;

/**
 * responseType is the T in LiveData<ApiResponse<T>>; each call becomes a CallLiveData that starts
 * on first observation.
 */
public final class LiveDataCallAdapter<T> implements k1.l {
    public final Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type a() {
        return this.responseType;
    }

    @Override
    public Object b(k1.j call) {
        return new CallLiveData(call);
    }
}
