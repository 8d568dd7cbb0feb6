/*
 * Forwards button presses of the dialog built by ShowDialogRunnable to the page through
 * window.bcz_system.onDialogClick, passing a 'negative' or 'positive' label. buttonType is the
 * layout ShowDialogRunnable chose for the same DialogParam, which lets onCancel tell single-button
 * and two-button dialogs apart.
 */
package app.webcontainer.handlers;

import android.text.TextUtils;
import android.view.View;

import app.dialog.DialogListener;
import com.cyvofen.platform.base.dialog.ButtonType;

public final class DialogButtonListener implements DialogListener {
    public final ShowDialogRunnable dialog;
    public final ButtonType buttonType;

    public DialogButtonListener(ShowDialogRunnable showDialogRunnable, ButtonType buttonType) {
        this.dialog = showDialogRunnable;
        this.buttonType = buttonType;
    }

    @Override
    public void onConfirm(View v) {
        this.dialog.jsi.fragment.getBinding().webView.loadUrl("javascript:window.bcz_system.onDialogClick('" + "negative" + "')");
    }

    @Override
    public void onCancel(View v) {
        // Example: negative "Close" with empty positive gives SINGLE_NEGATIVE, so cancel reports
        // 'negative'. With both texts set the type is DOUBLE, and cancel reports 'positive'. A
        // SINGLE_NEGATIVE dialog whose negative text is empty also reports 'positive'.
        if (this.buttonType == ButtonType.SINGLE_NEGATIVE && !TextUtils.isEmpty(this.dialog.param.getNegative())) {
            this.dialog.jsi.fragment.getBinding().webView.loadUrl("javascript:window.bcz_system.onDialogClick('negative')");
        } else {
            this.dialog.jsi.fragment.getBinding().webView.loadUrl("javascript:window.bcz_system.onDialogClick('positive')");
        }
    }
}
