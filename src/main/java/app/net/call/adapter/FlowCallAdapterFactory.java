/*
 * Lets Retrofit service methods return a Flow: for a parameterized Flow it builds a
 * FlowCallAdapter for the element type, and it rejects a raw Flow with an exception instead of
 * declining.
 */
package app.net.call.adapter;

import java.util.Objects;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Handles only return types whose raw type is kotlinx.coroutines.flow.Flow; returning null declines every other type.
 */
public final class FlowCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (!Objects.equals(getRawType(type), kotlinx.coroutines.flow.Flow.class)) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            // For Flow<out Foo> the upper bound yields Foo, so the wildcard is resolved before
            // conversion.
            Type elementType = getParameterUpperBound(0, (ParameterizedType) type);
            return new FlowCallAdapter(elementType);
        }
        throw new IllegalStateException("Flow return type must be parameterized as Flow<Foo> or Flow<out Foo>");
    }
}
