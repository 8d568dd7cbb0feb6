/*
 * Holds a context, the fixed tag "PayManager" and a mutable status LiveData field that the
 * constructor leaves null.
 */
package app.pay;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;


public final class PayManager implements PayComponent {

    public final Context context;
    public final String tag;
    public MutableLiveData<Integer> statusLiveData;

    public PayManager(Context context) {
        this.context = context;
        this.tag = "PayManager";
    }
}
