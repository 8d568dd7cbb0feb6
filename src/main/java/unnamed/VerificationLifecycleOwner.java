/*
 * Supplies the lifecycle of an AccountVerificationActivity as a LifecycleOwner; every accepted
 * type, 0, 1 and 2, returns that same activity's lifecycle.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.cyvofen.magicacademy.login.ui.AccountVerificationActivity;

public final class VerificationLifecycleOwner implements LifecycleOwner {
        /**
         * Must be an AccountVerificationActivity, cast on each call.
         */
        public final Object target;
        /**
         * Only checked for range: values other than 0, 1 or 2 throw NullPointerException instead
         * of returning a lifecycle.
         */
        public final int type;

        @Override
        public final Lifecycle getLifecycle() {
                int i = this.type;
                if (i != 0) {
                        if (i == 1) {
                                return ((AccountVerificationActivity) this.target).getLifecycle();
                        } else if (i == 2) {
                                return ((AccountVerificationActivity) this.target).getLifecycle();
                        } else {
                                throw null;
                        }
                }
                return ((AccountVerificationActivity) this.target).getLifecycle();
        }

        public VerificationLifecycleOwner(int type, Object target) {
                this.type = type;
                this.target = target;
        }
}
