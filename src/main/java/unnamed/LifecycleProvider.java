/*
 * Lets one LifecycleOwner class stand in for five different holders: the type code picks how
 * target is cast and which object's lifecycle is read through its fields. Nothing is cached, so
 * each getLifecycle call walks the references again.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.cyvofen.magicacademy.login.ui.LoginActivity;

import app.home.mine.ui.MineLogoutClickListener;
import app.login.coroutine.SmsCaptchaClickListener;
import app.personal.city.CityItemClickListener;

public final class LifecycleProvider implements LifecycleOwner {
        /**
         * Must be an instance of the class that matches type; a mismatch fails with
         * ClassCastException when getLifecycle runs, not at construction.
         */
        public final Object target;
        // Selects whose lifecycle is returned
        public final int type;

        @Override
        public final Lifecycle getLifecycle() {
                switch (this.type) {
                        case 0:
                                return ((MineLogoutClickListener) this.target).owner.this$0.getLifecycle();
                        case 1:
                                return ((SmsCaptchaClickListener) this.target).activity.getLifecycle();
                        case 2:
                                return ((LoginActivity.ThirdPartyAuthListener) this.target).this$0.getLifecycle();
                        case 3:
                                return ((CityChooserLifecycleOwner) this.target).this$0.getLifecycle();
                        case 4:
                                return ((CityItemClickListener) this.target).holder.this$0.getLifecycle();
                        default:
                                // Type codes outside 0 to 4 throw NullPointerException.
                                throw null;
                }
        }

        public LifecycleProvider(int type, Object target) {
                this.type = type;
                this.target = target;
        }
}
