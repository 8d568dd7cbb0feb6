/*
 * Callback pair that the dialog click handlers call with their trigger view.
 */
package app.dialog;

import android.view.View;

public interface DialogListener {

    public void onConfirm( View v);

    public void onCancel( View v);

}
