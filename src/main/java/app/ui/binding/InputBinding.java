package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.common.binding.secondPicker;

import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding that keeps every view passed to its constructor.
 */
public final class InputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final secondPicker titleBar;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextInputEditText input;
    @NonNull
    public final TextView hint;

    /**
     * Each argument is stored unchanged in the field of the same name.
     */
    public InputBinding(@NonNull ConstraintLayout root, @NonNull secondPicker titleBar,
            @NonNull ImageView backButton, @NonNull TextInputEditText input, @NonNull TextView hint) {
        this.root = root;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.input = input;
        this.hint = hint;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
