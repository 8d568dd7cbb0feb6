/*
 * Decodes a Retrofit response body into T with a Gson TypeAdapter, optionally rewriting the JSON
 * through a ResponseParser first, and closes the body whether decoding succeeds or throws.
 */
package app.net.call.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonToken;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import app.network.response.ResponseParser;
import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter {
    public final TypeAdapter<T> adapter;
    public final Gson gson;
    public final ResponseParser transformer;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, ResponseParser responseParser) {
        this.gson = gson;
        this.adapter = adapter;
        this.transformer = responseParser;
    }

    @Override
    public Object convert(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        Gson gson = this.gson;
        Reader reader = body.charStream();
        if (gson != null) {
            // Gson's own reader settings apply to the raw stream that the parser or adapter reads.
            JsonReader jsonReader = gson.newJsonReader(reader);
            try {
                // a transformer, when set, rewrites the response JSON before it is read into T
                T result = this.transformer != null ? (T) this.adapter.read(new JsonReader(new StringReader(this.transformer.parse(this.gson, jsonReader)))) : (T) this.adapter.read(jsonReader);
                // After reading, the original reader must be at its end; in the plain path, input
                // such as two concatenated objects leaves content behind and raises
                // JsonIOException.
                if (jsonReader.peek() == JsonToken.END_DOCUMENT) {
                    return result;
                }
                throw new JsonIOException("JSON document was not fully consumed.");
            } finally {
                // Closing in finally releases the body even when parsing or the end check throws.
                body.close();
            }
        } else {
            throw null;
        }
    }
}
