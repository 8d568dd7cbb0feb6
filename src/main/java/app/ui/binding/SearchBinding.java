package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.common.binding.secondPicker;

/**
 * View binding for a search screen with input, clear button, result list and empty-state text.
 */
public final class SearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final secondPicker titleBar;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final TextView emptyText;

    /**
     * searchIcon is the only argument not kept as a field.
     */
    public SearchBinding(@NonNull ConstraintLayout root, @NonNull secondPicker titleBar, @NonNull RecyclerView list,
            @NonNull EditText searchInput, @NonNull ImageView clearButton, @NonNull ImageView searchIcon,
            @NonNull TextView emptyText) {
        this.root = root;
        this.titleBar = titleBar;
        this.list = list;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
