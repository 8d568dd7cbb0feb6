/*
 * Captures the Response type so that Gson can deserialize the envelope.
 */
package app.network.response;

import com.cyvofen.platform.base.retrofit.respadapter.Response;
import com.google.gson.reflect.TypeToken;

public final class ResponseTypeToken extends TypeToken<Response> {

}
