/*
 * LiveData that computes its value once, on the first activation. The work runs on the executor
 * through MultiTaskRunnable, or on the calling thread when no executor is given. Later activations
 * keep the value already held.
 */
package app.livedata;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.MultiTaskRunnable;

public final class AsyncLiveData<T> extends LiveData<T> {
    public final kotlin.jvm.functions.Function0<T> supplier;
    public final Executor executor;
    public final AtomicBoolean started = new AtomicBoolean(false);

    public AsyncLiveData(final Executor executor, final kotlin.jvm.functions.Function0<T> supplier) {
        this.executor = executor;
        this.supplier = supplier;
    }

    @Override
    public void onActive() {
        super.onActive();
        // compareAndSet lets only the first activation start the work, however often observers
        // come and go.
        if (started.compareAndSet(false, true)) {
            Executor exec = executor;
            if (exec != null) {
                exec.execute(new MultiTaskRunnable(0, this));
            } else {
                // Even here the value arrives through postValue, so observers get it on a later
                // main-thread pass, not inside onActive.
                postValue(supplier.invoke());
            }
        }
    }

    // MultiTaskRunnable posts the computed value from the executor.
    @Override
    public void postValue(T value) {
        super.postValue(value);
    }
}
