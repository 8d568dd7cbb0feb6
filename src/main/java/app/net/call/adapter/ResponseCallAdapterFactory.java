package app.net.call.adapter;

import java.util.Objects;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import k1.o1;
import k1.u1;

/**
 * Matches only k1.j<ApiResponse<T>> return types, with the body decoded as T; anything else
 * returns null.
 */
public final class ResponseCallAdapterFactory extends k1.k {
    @Override
    public k1.l<?, ?> a(Type type, Annotation[] annotations, o1 retrofit) {
        if (Objects.equals(u1.f(type), k1.j.class)) {
            Type parameterUpperBound = u1.e(0, (ParameterizedType) type);
            if (Objects.equals(u1.f(parameterUpperBound), ApiResponse.class)) {
                Type parameterUpperBound2 = u1.e(0, (ParameterizedType) parameterUpperBound);
                return new ResponseCallAdapter(parameterUpperBound2);
            }
        }
        return null;
    }
}
