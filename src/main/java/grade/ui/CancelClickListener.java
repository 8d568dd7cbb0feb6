/*
 * Closes the grade screen with RESULT_CANCELED, so the caller gets no grade back.
 */
package grade.ui;

import android.app.Activity;
import android.view.View;

import com.cyvofen.magicacademy.login.role.UserGradeActivity;

public final class CancelClickListener implements View.OnClickListener {

    public final UserGradeActivity activity;

    public CancelClickListener(UserGradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // The result is set before finish so it is delivered when the activity closes.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

}
