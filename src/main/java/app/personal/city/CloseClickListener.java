/*
 * Dialog listener that closes the city chooser activity when the dialog is cancelled.
 */
package app.personal.city;

import android.view.View;

import app.dialog.DialogListenerAdapter;


public final class CloseClickListener extends DialogListenerAdapter {
    public final WorkStateObserver host;

    public CloseClickListener(WorkStateObserver workStateObserver) {
        this.host = workStateObserver;
    }

    @Override // app.dialog.DialogListenerAdapter
    public void onCancel(View view) {
        // Goes from the WorkStateObserver to its host to reach the activity, and finishes it.
        this.host.host.activity.finish();
    }
}
