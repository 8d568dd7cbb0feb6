package app.net.call.adapter;

import java.util.Objects;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import k1.o1;
import k1.u1;

/**
 * Handles only return types whose raw type is g1.a.q2.d; returning null declines every other type.
 */
public final class FlowCallAdapterFactory extends k1.k {
    @Override
    public k1.l<?, ?> a(Type type, Annotation[] annotations, o1 retrofit) {
        if (!Objects.equals(u1.f(type), g1.a.q2.d.class)) {
            return null;
        }
        // A raw Flow has no element type to decode into, so it is rejected; for Flow<out Foo> the
        // upper bound gives Foo.
        if (type instanceof ParameterizedType) {
            Type parameterUpperBound = u1.e(0, (ParameterizedType) type);
            return new FlowCallAdapter(parameterUpperBound);
        }
        throw new IllegalStateException("Flow return type must be parameterized as Flow<Foo> or Flow<out Foo>".toString());
    }
}
