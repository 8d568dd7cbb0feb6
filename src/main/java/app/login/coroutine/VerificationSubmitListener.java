/*
 * Starts the verification activity's login when the keyboard's Done action fires on the attached
 * text field, and ignores every other editor action.
 */
package app.login.coroutine;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cyvofen.magicacademy.login.ui.AccountVerificationActivity;

public final class VerificationSubmitListener implements TextView.OnEditorActionListener {

    public final AccountVerificationActivity activity;

    public VerificationSubmitListener(AccountVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        } else {
            AccountVerificationActivity.performLogin(activity);
            // False is returned on both paths, so the event is never reported as consumed and the
            // framework's default handling for the action still runs.
            return false;
        }
    }

}
