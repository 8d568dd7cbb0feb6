package app.network.response;

import com.cyvofen.platform.base.retrofit.respadapter.Response;

/**
 * ResponseParser reads the body as this Response type.
 */
public final class ResponseTypeToken extends e1.j.c.r.a<Response> {

}
