/*
 * Replaces the grade adapter's items with each new list and redraws the whole list.
 */
package grade.ui;

import androidx.lifecycle.Observer;

import com.cyvofen.magicacademy.login.role.UserGradeActivity;

import java.util.List;

import grade.model.Grade;

public final class GradeListObserver implements Observer<List<?>> {

    public final UserGradeActivity activity;

    public GradeListObserver(UserGradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<?> list) {
        GradeAdapter gradeAdapter = activity.getGradeAdapter();
        // Clearing and refilling keeps the adapter's own list instance, and notifyDataSetChanged
        // rebinds every row since no per-item diff is computed.
        gradeAdapter.items.clear();
        gradeAdapter.items.addAll(list);
        gradeAdapter.notifyDataSetChanged();
    }

}
