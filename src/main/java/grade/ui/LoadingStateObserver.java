/*
 * Shows or hides the grade screen's wait screen from each loading flag, through setWaitScreen on
 * the activity.
 */
package grade.ui;

import androidx.lifecycle.Observer;

import com.cyvofen.magicacademy.login.role.UserGradeActivity;

public final class LoadingStateObserver implements Observer<Boolean> {

    public final UserGradeActivity activity;

    public LoadingStateObserver(UserGradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean isLoading) {
        // Unboxing needs a non-null value, so the source must post only true or false.
        lib.android.kit.ext.ActivityExtKt.setWaitScreen(activity, isLoading.booleanValue());
    }
}
