/*
 * Reacts to Boolean events for an AccountVerificationActivity: type 0 closes the activity with a
 * success result, type 1 opens the role identity route. The Boolean value itself is never read, so
 * any emission, true or false, triggers the action.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.cyvofen.magicacademy.login.ui.AccountVerificationActivity;

public final class VerificationObserver<T> implements Observer {
        public final Object target;
        public final int type;

        @Override
        public final void onChanged(Object value) {
                int i = this.type;
                if (i != 0) {
                        if (i == 1) {
                                // Opens /user/role/identity from the activity with request code
                                // 105.
                                Boolean bool = (Boolean) value;
                                ((AccountVerificationActivity) this.target).routerService.getValue().build("/user/role/identity").navigation((AccountVerificationActivity) this.target, 105);
                        } else {
                                // Types other than 0 and 1 throw NullPointerException.
                                throw null;
                        }
                } else {
                        // Type 0 finishes the activity with RESULT_OK.
                        Boolean bool2 = (Boolean) value;
                        ((AccountVerificationActivity) this.target).setResult(Activity.RESULT_OK);
                        ((AccountVerificationActivity) this.target).finish();
                }
        }

        public VerificationObserver(int type, Object target) {
                this.type = type;
                this.target = target;
        }
}
