package app.net.call.adapter;

import com.google.gson.Gson;

import h1.h1_2;
import h1.n1;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.network.response.ResponseParser;
import k1.o1;
import k1.s;

/**
 * Builds converters from the Gson adapter for the given type; responses also pass through the
 * ResponseParser when one is set.
 */
public final class GsonConverterFactory extends k1.r {
    public final Gson gson;
    public final ResponseParser transformer;

    /**
     * The third parameter is ignored; a null responseParser makes responses decode straight into
     * the target type.
     */
    public GsonConverterFactory(Gson gson, ResponseParser responseParser, f1.k.b.f marker) {
        this.gson = gson;
        this.transformer = responseParser;
    }

    /**
     * Request bodies are encoded with the adapter Gson returns for the parameter's declared type.
     */
    @Override
    public s<?, h1_2> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, o1 retrofit) {
        e1.j.c.n adapter = this.gson.e(new e1.j.c.r.a<>(type));
        Object mediaType = GsonRequestBodyConverter.MEDIA_TYPE;
        Gson gson = this.gson;
        return new GsonRequestBodyConverter(gson, adapter);
    }

    /**
     * Every response converter gets the same transformer, so all responses decoded through this
     * factory are rewritten the same way.
     */
    @Override
    public s<n1, ?> b(Type type, Annotation[] annotations, o1 retrofit) {
        e1.j.c.n<?> adapter = this.gson.e(new e1.j.c.r.a<>(type));
        Gson gson = this.gson;
        return new GsonResponseBodyConverter(gson, adapter, this.transformer);
    }
}
