/*
 * Handles a click on a dialog's confirm control. It follows the cancel path but sets no cancelled
 * mark: the trigger view goes to the dialog's listener or, failing that, the default listener, and
 * then the dialog is dismissed.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import java.util.Objects;


/**
 * 确定
 */
public final class ConfirmClick implements View.OnClickListener {

    public final ConfirmDialog dialog;
        public final TextView triggerView;

    public ConfirmClick( ConfirmDialog dialog, TextView triggerView) {
        this.dialog = dialog;
        this.triggerView = triggerView;
    }

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException before any listener runs when the handler was built with a
        // null dialog.
        Objects.requireNonNull(dialog);
        {
            DialogListener listener = dialog.listener;
            if (listener != null) {
                listener.onConfirm(triggerView);
            } else {
                DialogListener fallback = dialog.defaultListener;
                if (fallback != null) {
                    fallback.onConfirm(triggerView);
                }
            }
            dialog.dismiss();
        }
    }
}
