/*
 * Shows a native alert dialog described by a DialogParam from the page's system bridge. run picks
 * the button layout, then builds an AlertDialog with the title and content. It wires in
 * DialogButtonListener to report clicks back to the page and a WebDismissListener carrying the
 * fragment's UiVisibilityRestorer. The dialog goes into the child fragment manager under the tag
 * "h5_dialog", so a newer dialog replaces an existing one with that tag.
 */
package app.webcontainer.handlers;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.bootstrap.log.Logger;
import app.dialog.AlertDialog;
import com.cyvofen.platform.base.dialog.ButtonType;
import com.cyvofen.platform.service.webcontainer.BczWebFragment;

import unnamed.WebDismissListener;

public final class ShowDialogRunnable implements Runnable {
    public final BczWebFragment.SystemJSI jsi;
    public final BczWebFragment.SystemJSI.DialogParam param;

    public ShowDialogRunnable(BczWebFragment.SystemJSI systemJSI, BczWebFragment.SystemJSI.DialogParam dialogParam) {
        this.jsi = systemJSI;
        this.param = dialogParam;
    }

    @Override
    public final void run() {
        FragmentManager fragmentManager = this.jsi.fragment.getChildFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        // DOUBLE needs both negative and positive texts to be non-empty. Any other combination,
        // including both empty, falls back to SINGLE_NEGATIVE.
        ButtonType buttonType = !TextUtils.isEmpty(this.param.getNegative()) && !TextUtils.isEmpty(this.param.getPositive()) ? ButtonType.DOUBLE : ButtonType.SINGLE_NEGATIVE;
        BczWebFragment.SystemJSI owner = this.jsi;
        BczWebFragment.UiVisibilityRestorer callback = new BczWebFragment.UiVisibilityRestorer(owner.fragment);
        Context context = owner.fragment.requireContext();
        AlertDialog.AlertDialogBuilder builder = new AlertDialog.AlertDialogBuilder(context);
        builder.setTitle(this.param.getTitle());
        builder.setContent(this.param.getContent());
        builder.setButtonType(buttonType);
        // Fallback label, used when the chosen param text is null.
        String str = "";
        if (buttonType == ButtonType.DOUBLE) {
            builder.setPositiveText(this.param.getPositive());
            builder.setNegativeText(this.param.getNegative());
        } else if (TextUtils.isEmpty(this.param.getPositive())) {
            String negative = this.param.getNegative();
            if (negative != null) {
                str = negative;
            }
            builder.setPositiveText(str);
        } else {
            String positive = this.param.getPositive();
            if (positive != null) {
                str = positive;
            }
            builder.setPositiveText(str);
        }
        AlertDialog dialog = (AlertDialog) builder.build();
        dialog.setDialogListener(new DialogButtonListener(this, buttonType));
        dialog.setOnDismissListener(new WebDismissListener(0, callback));

        // Removing the old dialog and adding the new one in one transaction keeps at most one
        // fragment with this tag. commitAllowingStateLoss lets the swap go through even after
        // state is saved, and any failure is only logged.
        Fragment existing = fragmentManager.findFragmentByTag("h5_dialog");
        if (existing != null) {
            try {
                fragmentManager.beginTransaction().remove(existing).add(dialog, "h5_dialog").commitAllowingStateLoss();
            } catch (Exception e) {
                Logger.errorWithStack("bczfragment", "", e);
            }
        } else {
            // DialogFragment.show uses a normal commit, so unlike the replace path it throws
            // IllegalStateException if called after the fragment manager has saved its state.
            dialog.show(fragmentManager, "h5_dialog");
        }
    }
}
