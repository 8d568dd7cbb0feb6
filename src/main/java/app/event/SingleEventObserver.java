/*
 * Wraps one observer so that a value reaches it only if no other wrapper of the same owner has
 * already taken it.
 */
package app.event;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

public class SingleEventObserver implements Observer {
    public final SingleLiveEvent owner;
    public final Observer observer;

    public SingleEventObserver(SingleLiveEvent owner, Observer observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public void onChanged(@Nullable Object t) {
        // The atomic clear of the shared flag makes later wrappers skip the value. So does a
        // redelivery of the latest value when an observer becomes active again.
        if (owner.pending.compareAndSet(true, false)) {
            observer.onChanged(t);
        }
    }
}
