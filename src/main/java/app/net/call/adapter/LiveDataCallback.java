/*
 * Posts each call outcome into its CallLiveData as an ApiResponse: a SuccessResponse with the body
 * for 2xx replies, an ErrorResponse otherwise.
 */
package app.net.call.adapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LiveDataCallback implements Callback {
    public final CallLiveData liveData;

    public LiveDataCallback(CallLiveData callLiveData) {
        this.liveData = callLiveData;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            // postValue accepts calls from any thread and hands the value to observers on the main
            // thread.
            this.liveData.postValue(new SuccessResponse(response.body()));
        } else {
            this.liveData.postValue(new ErrorResponse(new RuntimeException(response.code() + " + msg: " + response.message())));
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        this.liveData.postValue(new ErrorResponse(t));
    }
}
