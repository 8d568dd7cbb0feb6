package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.common.binding.secondPicker;

public final class ProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final secondPicker titleBar;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;

    /**
     * subtitle is accepted but not stored; only root, titleBar, icon and title are reachable
     * through this binding.
     */
    public ProfileBinding(@NonNull ConstraintLayout root, @NonNull secondPicker titleBar, @NonNull ImageView icon,
            @NonNull TextView subtitle, @NonNull TextView title) {
        this.root = root;
        this.titleBar = titleBar;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
