/*
 * View binding for the nickname editing screen. inflate builds the layout without a parent and
 * finds the action bar, clear icon, edit field and tip text in a fixed order. It wraps the action
 * bar with ToolbarBinding and stores all of them with the root. If any lookup fails, no binding is
 * created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.common.binding.ToolbarBinding;

import com.cyvofen.magictutor.personal.R;

import com.google.android.material.textfield.TextInputEditText;

public final class InputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ToolbarBinding actionBar;
    @NonNull
    public final ImageView clear;
    @NonNull
    public final TextInputEditText edit;
    @NonNull
    public final TextView editTip;

    public InputBinding(@NonNull ConstraintLayout root, @NonNull ToolbarBinding actionBar,
            @NonNull ImageView clear, @NonNull TextInputEditText edit, @NonNull TextView editTip) {
        this.root = root;
        this.actionBar = actionBar;
        this.clear = clear;
        this.edit = edit;
        this.editTip = editTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static InputBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root detached, so the caller must add
        // it, usually through setContentView(getRoot()).
        View view = inflater.inflate(R.layout.activity_nickname_edit, null, false);
        // Before each lookup, id is set to the view it is looking for, so on failure it still
        // names the missing view.
        int id = R.id.action_bar;
        View actionBar = view.findViewById(id);
        if (actionBar != null) {
            id = R.id.clear;
            ImageView clear = view.findViewById(id);
            if (clear != null) {
                id = R.id.edit;
                TextInputEditText edit = view.findViewById(id);
                if (edit != null) {
                    id = R.id.edit_tip;
                    TextView editTip = view.findViewById(id);
                    if (editTip != null) {
                        return new InputBinding((ConstraintLayout) view, ToolbarBinding.bind(actionBar), clear, edit, editTip);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if action_bar is found but clear
        // is not, id is still R.id.clear and the message ends with that resource's full name, such
        // as "package:id/clear".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
