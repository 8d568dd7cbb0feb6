package app.net.call.adapter;

import androidx.lifecycle.LiveData;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Starts the wrapped call lazily, when an observer first becomes active, and never starts it
 * again.
 */
public final class CallLiveData extends LiveData {
    public final k1.j call;
    /**
     * compareAndSet makes the check-and-set atomic, so repeated or concurrent onActive calls
     * cannot enqueue twice.
     */
    public final AtomicBoolean enqueued = new AtomicBoolean(false);

    public CallLiveData(k1.j call) {
        this.call = call;
    }

    @Override
    public void onActive() {
        super.onActive();
        // the call is enqueued only on the first activation
        if (this.enqueued.compareAndSet(false, true)) {
            this.call.V(new LiveDataCallback(this));
        }
    }
}
