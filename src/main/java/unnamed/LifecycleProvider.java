package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.cyvofen.magicacademy.login.ui.LoginActivity;

import app.home.mine.ui.MineLogoutClickListener;
import app.login.coroutine.SmsCaptchaClickListener;
import app.personal.city.CityItemClickListener;

/**
 * Lends another object's lifecycle. Types 0 to 4 pick the class target is cast to, and the
 * returned lifecycle belongs to that owner, so anything observing through this stops with it.
 */
public final class LifecycleProvider implements LifecycleOwner {
        public final Object target;
        // Selects whose lifecycle is returned
        public final int type;

        @Override
        public final Lifecycle getLifecycle() {
                switch (this.type) {
                        case 0:
                                final Lifecycle lifecycle = ((MineLogoutClickListener) this.target).owner.this$0.getLifecycle();
                                return lifecycle;
                        case 1:
                                final Lifecycle lifecycle2 = ((SmsCaptchaClickListener) this.target).activity.getLifecycle();
                                return lifecycle2;
                        case 2:
                                return ((LoginActivity.ThirdPartyAuthListener) this.target).this$0.getLifecycle();
                        case 3:
                                return ((CityChooserLifecycleOwner) this.target).this$0.getLifecycle();
                        case 4:
                                final Lifecycle lifecycle3 = ((CityItemClickListener) this.target).holder.this$0.getLifecycle();
                                return lifecycle3;
                        // Any other type throws a NullPointerException.
                        default:
                                throw null;
                }
        }

        public LifecycleProvider(int i, Object obj) {
                this.type = i;
                this.target = obj;
        }
}
