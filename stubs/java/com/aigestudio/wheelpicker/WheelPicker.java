// Stand-in for aigestudio WheelPicker (com.aigestudio.wheelpicker:WheelPicker), which no package
// registry here serves: a view that holds a list of items and the selected position, with the members
// the app calls. It draws nothing; selectByUser stands for a user's scroll that comes to rest on an item.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private List<?> data = new ArrayList<>();
    private int selectedItemPosition;
    private OnItemSelectedListener listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List getData() {
        return data;
    }

    /** Like the library, keeps the selected position when the new list still has it, else selects 0. */
    public void setData(List data) {
        this.data = data;
        if (selectedItemPosition >= data.size()) selectedItemPosition = 0;
    }

    /** Moves the wheel without calling the listener, as the library does. */
    public void setSelectedItemPosition(int position) {
        selectedItemPosition = Math.max(0, Math.min(position, data.size() - 1));
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public int getCurrentItemPosition() {
        return selectedItemPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** The wheel comes to rest on position after a scroll: selects it and tells the listener. */
    public void selectByUser(int position) {
        setSelectedItemPosition(position);
        if (listener != null) listener.onItemSelected(this, data.get(selectedItemPosition), selectedItemPosition);
    }
}
