/*
 * Mirrors an animation's running state into the login activity's shared inProgress flag: start
 * sets it true and end sets it back to false, so the flag reads true only between those two
 * callbacks.
 */
package app.login.coroutine;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.cyvofen.magicacademy.login.ui.LoginActivity;

public final class LoginAnimatorListener extends AnimatorListenerAdapter {

    public final LoginActivity activity;

    public LoginAnimatorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.inProgress = false;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.inProgress = true;
    }

}
