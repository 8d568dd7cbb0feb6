/*
 * Delivers each set value to at most one observer. setValue raises a shared pending flag, and
 * every observer added through observe is wrapped in a SingleEventObserver whose first call clears
 * that flag. The map links each caller's observer to its wrapper, so removeObserver can find what
 * LiveData really holds. More than one observer may register, but it draws a warning, since the
 * others miss each value.
 */
package app.event;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.bootstrap.log.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 每次 setValue 的值只分发给一个观察者的 {@link MutableLiveData}
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    /**
     * Shared by all wrappers; it is true from setValue until the first wrapper uses it.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    /**
     * Keys are the caller's observers and values their wrappers; observing the same observer again
     * replaces its entry.
     */
    public Map<Observer<? super T>, Observer<? super T>> observers = new ConcurrentHashMap<>();

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // Warns when an observer is already active or more than one is already mapped.
        if (hasActiveObservers() || observers.size() > 1) {
            Logger.warn("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes. %d", observers.size());
        }
        observers.put(observer, new SingleEventObserver(this, observer));
        super.observe(owner, observers.get(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        // Looking up the caller's observer gives the wrapper that was handed to super.observe.
        Observer<? super T> wrapper = observers.remove(observer);
        if (wrapper != null) {
            super.removeObserver(wrapper);
        } else {
            // Observers registered without a wrapper, such as through observeForever, and the
            // wrappers that LiveData removes when their owner is destroyed, are removed directly.
            observers.values().remove(observer);
            super.removeObserver(observer);
        }

    }

    @Override
    @MainThread
    public void setValue(@Nullable T t) {
        // Set before super.setValue because LiveData dispatches to active observers inside that
        // call, and the wrappers check the flag then.
        pending.set(true);
        super.setValue(t);
    }

    /**
     * Fires the event with no value.
     */
    @MainThread
    public void call() {
        setValue(null);
    }
}
