package app.ui.text;

import android.text.Editable;
import android.text.TextWatcher;

import f1.k.a.l;
import f1.k.b.h;

/**
 * Passes the whole text to the callback after each edit; the other two hooks never call it.
 */
public final class TextChangeWatcher implements TextWatcher {

    public final l<String, f1.f> callback;

    public TextChangeWatcher(l<String, f1.f> callback) {
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        h.e(s, "s");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        h.e(s, "s");
    }

    @Override
    public void afterTextChanged(Editable s) {
        // String.valueOf yields "null" for a null Editable instead of throwing.
        callback.invoke(String.valueOf(s));
    }
}
