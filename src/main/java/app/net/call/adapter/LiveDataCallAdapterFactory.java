/*
 * Chooses LiveDataCallAdapter for service methods returning LiveData<ApiResponse<T>> and passes T
 * on as the body type; other raw types are declined with null.
 */
package app.net.call.adapter;

import java.util.Objects;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class LiveDataCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (!Objects.equals(getRawType(type), LiveData.class)) {
            return null;
        }
        Type parameterUpperBound = getParameterUpperBound(0, (ParameterizedType) type);
        if (!Objects.equals(getRawType(parameterUpperBound), ApiResponse.class)) {
            throw new IllegalArgumentException("type must be Resp");
        } else if (parameterUpperBound instanceof ParameterizedType) {
            // For LiveData<ApiResponse<User>> the body type resolves to User, which the converter
            // then decodes.
            Type bodyType = getParameterUpperBound(0, (ParameterizedType) parameterUpperBound);
            return new LiveDataCallAdapter(bodyType);
        } else {
            throw new IllegalArgumentException("resource must be parameterized");
        }
    }
}
