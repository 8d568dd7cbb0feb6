/*
 * Handles a click on a dialog's cancel control. It first marks the dialog cancelled for the
 * trigger view, then passes that view to the dialog's listener, or to the default listener when
 * none is set, and then dismisses the dialog.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

public final class CancelClick implements View.OnClickListener {

    public final ConfirmDialog dialog;
        public final TextView triggerView;

    public CancelClick( ConfirmDialog dialog, TextView triggerView) {
        this.dialog = dialog;
        this.triggerView = triggerView;
    }

    @Override
    public final void onClick(View view) {
        // The cancelled mark is set before any listener runs, so listeners already see it.
        dialog.markCancelled(triggerView);
        {
            DialogListener listener = dialog.listener;
            if (listener != null) {
                listener.onCancel(triggerView);
            } else {
                DialogListener fallback = dialog.defaultListener;
                if (fallback != null) {
                    fallback.onCancel(triggerView);
                }
            }
            // Dismissal happens even when neither listener is set.
            dialog.dismiss();
        }
    }
}
