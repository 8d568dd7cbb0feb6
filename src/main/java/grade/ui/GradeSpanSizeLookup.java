/*
 * Gives span sizes for the grade grid: headers (view type 1) fill the row, and all other items, or
 * any item while no adapter is set, take one column.
 */
package grade.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvofen.magicacademy.login.role.UserGradeActivity;

public final class GradeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final UserGradeActivity activity;

    public GradeSpanSizeLookup(UserGradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        RecyclerView.Adapter adapter = activity.getBinding().grades.getAdapter();
        // headers span the whole row
        if (adapter != null && adapter.getItemViewType(position) == 1) {
            // 3 matches the three-column arithmetic in GradeItemDecoration.
            return 3;
        } else {
            return 1;
        }
    }

}
