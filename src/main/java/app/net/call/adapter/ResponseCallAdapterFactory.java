/*
 * Pairs with ResponseCallAdapter so a service method can return Call<ApiResponse<T>>; the
 * converter decodes T and CallDelegate supplies the wrapping.
 */
package app.net.call.adapter;

import java.util.Objects;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Matches only retrofit2.Call<ApiResponse<T>> return types, with the body decoded as T; anything else
 * returns null.
 */
public final class ResponseCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (Objects.equals(getRawType(type), retrofit2.Call.class)) {
            // For Call<ApiResponse<User>> the outer bound is ApiResponse<User> and the inner one
            // is User.
            Type parameterUpperBound = getParameterUpperBound(0, (ParameterizedType) type);
            if (Objects.equals(getRawType(parameterUpperBound), ApiResponse.class)) {
                Type bodyType = getParameterUpperBound(0, (ParameterizedType) parameterUpperBound);
                return new ResponseCallAdapter(bodyType);
            }
        }
        return null;
    }
}
