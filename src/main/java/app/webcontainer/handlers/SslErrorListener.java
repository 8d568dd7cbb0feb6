/*
 * Handles the WebView SSL warning dialog for an SSL error. Both buttons cancel the held
 * SslErrorHandler, so the page with the certificate error is never loaded, and a null handler is
 * ignored.
 */
package app.webcontainer.handlers;

import android.view.View;
import android.webkit.SslErrorHandler;

import app.dialog.DialogListener;

public final class SslErrorListener implements DialogListener {
    public final SslErrorHandler handler;

    public SslErrorListener(SslErrorHandler sslErrorHandler) {
        this.handler = sslErrorHandler;
    }

    @Override // app.dialog.DialogListener
    public void onConfirm(View view) {
        SslErrorHandler sslErrorHandler = this.handler;
        if (sslErrorHandler != null) {
            sslErrorHandler.cancel();
        }
    }

    @Override // app.dialog.DialogListener
    public void onCancel(View view) {
        SslErrorHandler sslErrorHandler = this.handler;
        if (sslErrorHandler != null) {
            sslErrorHandler.cancel();
        }
    }
}
