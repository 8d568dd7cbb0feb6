/*
 * Drops any value set within 1000 ms of the last accepted one; accepted values pass on to the
 * one-observer delivery of the parent class.
 */
package app.event;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import app.bootstrap.log.Logger;

public class DebouncedMutableLiveData<T> extends SingleLiveEvent<T> {
    public long lastEventTime = 0L;

    @MainThread
    @Override
    public void setValue(@Nullable T value) {
        long now = System.currentTimeMillis();
        long elapsed = now - lastEventTime;
        // Rejected calls leave lastEventTime alone, so the window runs from the last accepted
        // value: accepted at 5000, a set at 5600 (elapsed 600) is dropped, one at 6200 (elapsed
        // 1200) goes through.
        boolean clickLimited = Math.abs(elapsed) < 1000;
        if (!clickLimited) lastEventTime = now;
        Logger.info("ClickProtectedEvent", "%d %d %d", now, lastEventTime, elapsed);
        if (clickLimited) return;
        super.setValue(value);
    }
}
