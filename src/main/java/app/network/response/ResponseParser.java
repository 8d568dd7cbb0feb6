/*
 * Reads a response envelope with Gson, throws on a missing body or a non-success code, and returns
 * the data field re-serialized as a JSON string.
 */
package app.network.response;

import com.cyvofen.platform.base.retrofit.respadapter.FormatError;
import com.cyvofen.platform.base.retrofit.respadapter.KickOut;
import com.cyvofen.platform.base.retrofit.respadapter.LogicException;
import com.cyvofen.platform.base.retrofit.respadapter.Response;
import com.google.gson.Gson;

import com.google.gson.stream.JsonReader;

public final class ResponseParser {

    public ResponseParser() {
    }

    public String parse(Gson gson, JsonReader reader) {
        Response response = gson.fromJson(reader, new ResponseTypeToken().getType());
        if (response == null) {
            throw new FormatError();
        }
        int code = response.getCode();
        // -10086 is checked before the generic test so that it raises KickOut rather than
        // LogicException, and only code 1 counts as success.
        if (code == -10086) {
            throw new KickOut(response.getMessage());
        }
        if (code != 1) {
            throw new LogicException(response.getMessage());
        }
        return gson.toJson(response.getData());
    }
}
