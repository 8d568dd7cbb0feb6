/*
 * For every value the flow emits, ignoring the value itself, opens the /main/home route from the
 * owner activity with fade-in and fade-out animations, then finishes that activity.
 */
package app.splash;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cyvofen.magictutor.splash.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class NavigateHomeCollector implements FlowCollector<Object> {
    public NavigateHomeCollector(Activity owner) {
        this.owner = owner;
    }
    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        ARouter.getInstance().build("/main/home").withTransition(R.anim.alpha_fade_in, R.anim.alpha_fade_out).navigation(this.owner);
        this.owner.finish();
        // Returns right away without suspending.
        return Unit.INSTANCE;
    }
    public final Activity owner;
}
