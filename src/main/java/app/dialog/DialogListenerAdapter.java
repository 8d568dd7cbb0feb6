package app.dialog;

import android.view.View;


/**
 * Default listeners, subclass this adapter and override the methods you care about.
 */
public abstract class DialogListenerAdapter implements DialogListener {

    /**
     * ProtocolDismissClick overrides only onConfirm, so its onCancel stays this no-op.
     */
    @Override
    public void onConfirm( View v) {
    }

     @Override
    public void onCancel( View v) {
    }
}
