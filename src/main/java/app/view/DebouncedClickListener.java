/*
 * Base click listener that disables the clicked view for one second; subclasses must call
 * super.onClick to keep this.
 */
package app.view;

import android.view.View;

import androidx.annotation.CallSuper;

public abstract class DebouncedClickListener implements View.OnClickListener {

    @Override
    @CallSuper
    public void onClick(View v) {
        v.setEnabled(false);
        v.postDelayed(new EnableViewRunnable(v), 1000L);
    }
}
