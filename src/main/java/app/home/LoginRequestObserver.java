/*
 * Opens the login request route through the activity's router whenever the observed value changes;
 * the value itself is ignored, so any emission triggers navigation, and the screen is started for
 * a result from that activity.
 */
package app.home;

import androidx.lifecycle.Observer;

import com.cyvofen.magicacademy.home.HomeActivity;
import com.cyvofen.magicacademy.homepage.R;

public final class LoginRequestObserver implements Observer {
    public final HomeActivity activity;

    public LoginRequestObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // Opens the login screen sliding in from the bottom, with request code 106
        this.activity.getRouter().getValue().build("/user/login/request").withTransition(R.anim.anim_bottom_in, R.anim.anim_none).navigation(this.activity, 106);
    }
}
