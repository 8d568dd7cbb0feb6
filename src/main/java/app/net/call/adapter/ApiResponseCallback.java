/*
 * Converts each raw outcome of the wrapped call into an ApiResponse and hands it to the caller's
 * callback as a successful Response, reporting the CallDelegate rather than the inner call as its
 * source.
 */
package app.net.call.adapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns every outcome, transport failures included, into an ApiResponse delivered through the
 * outer callback's onResponse, never its onFailure.
 */
public final class ApiResponseCallback implements Callback {
    public final CallDelegate call;
    public final Callback callback;

    public ApiResponseCallback(CallDelegate callDelegate, Callback callback) {
        this.call = callDelegate;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call call, Response response) {
        ApiResponse apiResponse;
        if (response.isSuccessful()) {
            apiResponse = new SuccessResponse(response.body());
        } else {
            // A non-2xx reply such as 404 with message "Not Found" becomes an ErrorResponse whose
            // exception text is "404 - Not Found".
            apiResponse = new ErrorResponse(new RuntimeException(response.code() + " - " + response.message()));
        }
        this.callback.onResponse(this.call, Response.success(apiResponse));
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        this.callback.onResponse(this.call, Response.success(new ErrorResponse(t)));
    }
}
