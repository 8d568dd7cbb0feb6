/*
 * Exposes a Retrofit call as LiveData that starts the request when first observed and receives its
 * ApiResponse result through LiveDataCallback.
 */
package app.net.call.adapter;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;

public final class CallLiveData extends MutableLiveData {
    public final Call call;
    /**
     * Flipped atomically, so a later activation finds it true and does not enqueue the same call
     * again.
     */
    public final AtomicBoolean enqueued = new AtomicBoolean(false);

    public CallLiveData(Call call) {
        this.call = call;
    }

    @Override
    public void onActive() {
        super.onActive();
        // the call is enqueued only on the first activation
        if (this.enqueued.compareAndSet(false, true)) {
            this.call.enqueue(new LiveDataCallback(this));
        }
    }
}
