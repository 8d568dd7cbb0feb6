/*
 * TextWatcher that passes the whole text, as a String, to the callback after every edit; the
 * before and during hooks do nothing.
 */
package app.ui.text;

import kotlin.Unit;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

public final class TextChangeWatcher implements TextWatcher {

    public final Function1<String, Unit> callback;

    public TextChangeWatcher(Function1<String, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // String.valueOf turns a null Editable into "null" instead of throwing.
        callback.invoke(String.valueOf(s));
    }
}
