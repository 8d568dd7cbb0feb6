package app.net.call.adapter;

import k1.l1;

/**
 * Posts one ApiResponse per call: SuccessResponse with the body, or ErrorResponse for a
 * non-success status or a failure.
 */
public final class LiveDataCallback implements k1.m {
    public final CallLiveData liveData;

    public LiveDataCallback(CallLiveData callLiveData) {
        this.liveData = callLiveData;
    }

    @Override // k1.m
    public void a(k1.j call, l1 response) {
        if (response.a()) {
            // postValue may be called from any thread and delivers the value to observers on the
            // main thread.
            this.liveData.postValue(new SuccessResponse(response.b));
        } else {
            this.liveData.postValue(new ErrorResponse(new RuntimeException(response.a.e + " + msg: " + response.a.d)));
        }
    }

    @Override // k1.m
    public void b(k1.j call, Throwable t) {
        this.liveData.postValue(new ErrorResponse(t));
    }
}
