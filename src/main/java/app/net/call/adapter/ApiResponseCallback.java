package app.net.call.adapter;

import k1.l1;

/**
 * Turns every outcome, transport failures included, into an ApiResponse delivered through the
 * outer callback's a(), never its b().
 */
public final class ApiResponseCallback implements k1.m {
    public final CallDelegate call;
    public final k1.m callback;

    public ApiResponseCallback(CallDelegate callDelegate, k1.m callback) {
        this.call = callDelegate;
        this.callback = callback;
    }

    @Override
    public void a(k1.j call, l1 response) {
        ApiResponse apiResponse;
        if (response.a()) {
            Object body = response.b;
            apiResponse = new SuccessResponse(body);
        } else {
            apiResponse = new ErrorResponse(new RuntimeException(response.a.e + " - " + response.a.d));
        }
        // Passes the CallDelegate rather than the raw call, so the outer callback sees the object
        // it was enqueued on.
        this.callback.a(this.call, l1.b(apiResponse));
    }

    @Override
    public void b(k1.j call, Throwable t) {
        this.callback.a(this.call, l1.b(new ErrorResponse(t)));
    }
}
