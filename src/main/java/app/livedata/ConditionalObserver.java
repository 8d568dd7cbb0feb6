/*
 * Observer that forwards a source value to a MediatorLiveData only when the predicate accepts it.
 */
package app.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ConditionalObserver<T> implements Observer<T> {
    public final MediatorLiveData<T> mediator;
    public final Function1<T, Boolean> predicate;

    public ConditionalObserver(final MediatorLiveData<T> mediator, final LiveData<T> source, final Function1<T, Boolean> predicate) {
        this.mediator = mediator;
        this.predicate = predicate;
    }

    @Override
    public final void onChanged(final T it) {
        Boolean result = predicate.invoke(it);
        // False becomes null, so only a true result posts. For example, a predicate that rejects
        // empty strings drops "" and posts "a".
        result = !result ? null : result;
        if (result != null) {
            if (result) {
                // Posting delays the mediator's update to the main thread; if several values
                // arrive before it runs, only the last is delivered.
                this.mediator.postValue(it);
            }
        }
    }


}
