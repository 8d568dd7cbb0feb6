/*
 * Settles a pending WebView JsResult from an app dialog's button callbacks. Each callback settles
 * the result, which unblocks the page's waiting JavaScript dialog call.
 */
package app.webcontainer.handlers;

import android.view.View;
import android.webkit.JsResult;

import app.dialog.DialogListener;

public final class JsResultDialogListener implements DialogListener {
    public final JsResult result;

    public JsResultDialogListener(JsResult jsResult) {
        this.result = jsResult;
    }

    @Override
    public void onConfirm(View v) {
        this.result.cancel();
    }

    @Override
    public void onCancel(View v) {
        this.result.confirm();
    }
}
