/*
 * Supplies Retrofit with Gson-based converters: request bodies are serialized through a Gson
 * adapter for the declared type, and response bodies are decoded by GsonResponseBodyConverter,
 * which may first pass the JSON through a ResponseParser.
 */
package app.net.call.adapter;

import com.google.gson.Gson;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.network.response.ResponseParser;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {
    public final Gson gson;
    /**
     * Shared by every response converter this factory creates; it is not used for request bodies.
     */
    public final ResponseParser transformer;

    /**
     * A null responseParser makes responses decode straight into the target type.
     */
    public GsonConverterFactory(Gson gson, ResponseParser responseParser) {
        this.gson = gson;
        this.transformer = responseParser;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter matches the declared parameter type, so generic parameters keep their type
        // arguments.
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter(this.gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = this.gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter(this.gson, adapter, this.transformer);
    }
}
