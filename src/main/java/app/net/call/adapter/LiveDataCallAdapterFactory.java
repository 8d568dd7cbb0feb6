package app.net.call.adapter;

import java.util.Objects;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import k1.o1;
import k1.u1;

/**
 * Accepts only LiveData<ApiResponse<T>> return types and decodes bodies as T; any other raw type
 * returns null.
 */
public final class LiveDataCallAdapterFactory extends k1.k {
    @Override
    public k1.l<?, ?> a(Type type, Annotation[] annotations, o1 retrofit) {
        if (!Objects.equals(u1.f(type), LiveData.class)) {
            return null;
        }
        Type parameterUpperBound = u1.e(0, (ParameterizedType) type);
        // A LiveData of anything other than ApiResponse throws instead of returning null, so no
        // other factory gets a chance at it.
        if (!Objects.equals(u1.f(parameterUpperBound), ApiResponse.class)) {
            throw new IllegalArgumentException("type must be Resp");
        } else if (parameterUpperBound instanceof ParameterizedType) {
            Type parameterUpperBound2 = u1.e(0, (ParameterizedType) parameterUpperBound);
            return new LiveDataCallAdapter(parameterUpperBound2);
        } else {
            throw new IllegalArgumentException("resource must be parameterized");
        }
    }
}
