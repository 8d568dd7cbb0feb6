package app.net.call.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonToken;

import h1.k1_2;
import h1.n1;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import app.network.response.ResponseParser;
import k1.s;

/**
 * Decodes a response body into T, optionally rewriting the JSON first, and always closes the body
 * afterwards.
 */
public final class GsonResponseBodyConverter<T> implements s {
    public final e1.j.c.n<T> adapter;
    public final Gson gson;
    public final ResponseParser transformer;

    public GsonResponseBodyConverter(Gson gson, e1.j.c.n<T> adapter, ResponseParser responseParser) {
        this.gson = gson;
        this.adapter = adapter;
        this.transformer = responseParser;
    }

    @Override
    public Object a(Object value) throws IOException {
        n1 body = (n1) value;
        Gson gson = this.gson;
        // The reader is stored on the body, so later reads of this body reuse the same reader
        // instead of building another one.
        Reader reader = body.a_4;
        if (reader == null) {
            reader = new k1_2(body.d(), body.a());
            body.a_4 = reader;
        }
        if (gson != null) {
            e1.j.c.s.b jsonReader = new e1.j.c.s.b(reader);
            jsonReader.b = gson.j;
            try {
                // a transformer, when set, rewrites the response JSON before it is read into T
                T result = this.transformer != null ? (T) this.adapter.a(new e1.j.c.s.b(new StringReader(this.transformer.parse(this.gson, jsonReader)))) : (T) this.adapter.a(jsonReader);
                // Any token left after the decoded value fails the conversion, even though result
                // was already built.
                if (jsonReader.Y() == JsonToken.END_DOCUMENT) {
                    return result;
                }
                throw new JsonIOException("JSON document was not fully consumed.");
            } finally {
                // Runs on success and on every exception, so the body is closed whatever the
                // decoding outcome.
                body.close();
            }
        } else {
            throw null;
        }
    }
}
