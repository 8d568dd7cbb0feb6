package app.webcontainer.handlers;

import android.text.TextUtils;
import android.view.View;

import app.dialog.DialogListener;
import com.cyvofen.platform.base.dialog.ButtonType;
import com.cyvofen.platform.service.webcontainer.BczWebFragment;

/**
 * Reports button presses back to the page through window.bcz_system.onDialogClick.
 */
public final class DialogButtonListener implements DialogListener {
    public final ShowDialogRunnable dialog;
    public final ButtonType buttonType;

    public DialogButtonListener(ShowDialogRunnable showDialogRunnable, ButtonType buttonType) {
        this.dialog = showDialogRunnable;
        this.buttonType = buttonType;
    }

    @Override
    public void onConfirm(View v) {
        BczWebFragment.SystemJSI owner = this.dialog.jsi;
        owner.fragment.getBinding().webView.loadUrl("javascript:window.bcz_system.onDialogClick('" + "negative" + "')");
    }

    @Override
    public void onCancel(View v) {
        // A single-button dialog built from the negative text reports 'negative'; every other
        // case, including DOUBLE, reports 'positive'.
        if (this.buttonType == ButtonType.SINGLE_NEGATIVE && !TextUtils.isEmpty(this.dialog.param.getNegative())) {
            BczWebFragment.SystemJSI owner = this.dialog.jsi;
            owner.fragment.getBinding().webView.loadUrl("javascript:window.bcz_system.onDialogClick('negative')");
        } else {
            BczWebFragment.SystemJSI owner2 = this.dialog.jsi;
            owner2.fragment.getBinding().webView.loadUrl("javascript:window.bcz_system.onDialogClick('positive')");
        }
    }
}
