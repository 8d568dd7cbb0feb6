/*
 * Re-enables the view it holds; DebouncedClickListener posts it to end the one-second lockout.
 */
package app.view;

import android.view.View;

public final class EnableViewRunnable implements Runnable {

    public final View view;

    public EnableViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setEnabled(true);
    }
}
