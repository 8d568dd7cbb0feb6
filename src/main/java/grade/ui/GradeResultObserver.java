package grade.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.cyvofen.magicacademy.login.role.UserGradeActivity;

public final class GradeResultObserver implements Observer<Integer> {

    public final UserGradeActivity activity;

    public GradeResultObserver(UserGradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer it) {
        Intent intent = new Intent();
        // The chosen grade and the role it was chosen for go back to the caller.
        intent.putExtra("grade", it.intValue());
        intent.putExtra("role", activity.role);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
