/*
 * Dismiss listener that hands every dismissal of its dialog to the fragment's
 * UiVisibilityRestorer, whether the dialog closed through a button, a back press or code.
 */
package app.webcontainer.handlers;

import android.content.DialogInterface;

import com.cyvofen.platform.service.webcontainer.BczWebFragment;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final BczWebFragment.UiVisibilityRestorer callback;

    public DismissCallbackListener(BczWebFragment.UiVisibilityRestorer uiVisibilityRestorer) {
        this.callback = uiVisibilityRestorer;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        callback.run();
    }
}
