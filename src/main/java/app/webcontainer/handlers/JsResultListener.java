/*
 * Connects an app dialog's button callbacks to the WebView JsResult it was built with. The page
 * script that is waiting on a JavaScript dialog gets its result once the user presses either
 * button.
 */
package app.webcontainer.handlers;

import android.view.View;
import android.webkit.JsResult;

import app.dialog.DialogListener;

public final class JsResultListener implements DialogListener {
    public final JsResult result;

    @Override // app.dialog.DialogListener
    public void onCancel(View view) {
        this.result.confirm();
    }

    public JsResultListener(JsResult jsResult) {
        this.result = jsResult;
    }

    @Override // app.dialog.DialogListener
    public void onConfirm(View view) {
        this.result.cancel();
    }
}
