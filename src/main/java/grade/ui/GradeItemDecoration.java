/*
 * Spaces the grade grid: view type 1 items (headers) get headerSpacing above them, and view type 2
 * items (selectors) get sectionSpacing above plus left and right gaps split across three columns.
 */
package grade.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GradeItemDecoration extends RecyclerView.ItemDecoration {

    public int horizontalSpacing = 1; // 点阵之间的间距
    public int sectionSpacing = 1; // section的竖直间距
    public int headerSpacing = 1; // 标题上方的间距

    public GradeItemDecoration(int horizontalSpacing, int sectionSpacing, int headerSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.sectionSpacing = sectionSpacing;
        this.headerSpacing = headerSpacing;
    }

    @Override // RecyclerView.ItemDecoration
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // a child without an adapter position (being removed or replaced) gets no offsets
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        int viewType = adapter.getItemViewType(position);
        if (viewType == 1) { // header
            outRect.top = headerSpacing;
        } else if (viewType == 2) { // selector
            int parentPosition = position;
            // Walks back to the nearest header so the column index counts from the start of this
            // section; with no header before it, parentPosition stops at -1 and counting starts at
            // position 0.
            while (parentPosition >= 0 && adapter.getItemViewType(parentPosition) != 1) {
                parentPosition--;
            }
            int positionInParent = position - parentPosition - 1;
            outRect.top = sectionSpacing;
            // Three columns share two gaps, each item giving up 2/3 of horizontalSpacing; with 30
            // the offsets are 0/20, 10/10 and 20/0, so both gaps come to 30, and integer division
            // truncates odd values.
            switch (positionInParent % 3) {
                case 0:
                    outRect.left = 0;
                    outRect.right = (horizontalSpacing * 2) / 3;
                    break;
                case 2:
                    outRect.left = (horizontalSpacing * 2) / 3;
                    outRect.right = 0;
                    break;
                default:
                    outRect.right = outRect.left = horizontalSpacing / 3;
                    break;
            }
        }
    }
}
