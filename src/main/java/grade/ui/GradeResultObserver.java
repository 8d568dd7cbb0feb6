package grade.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.cyvofen.magicacademy.login.role.UserGradeActivity;

public final class GradeResultObserver<T> implements Observer<Integer> {

    public final UserGradeActivity activity;

    public GradeResultObserver(UserGradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer it) {
        Activity host = activity;
        Intent intent = new Intent();
        // The same integer is stored under both "grade" and "role", so a caller can read either
        // key.
        intent.putExtra("grade", it.intValue());
        intent.putExtra("role", it.intValue());
        host.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
