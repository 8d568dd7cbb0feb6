/*
 * View binding for the avatar settings screen. inflate builds the layout without a parent and
 * checks four views in order: action bar, avatar image, tip text and modify label. The first one
 * missing throws NullPointerException naming it. On success, the action bar is wrapped with
 * ToolbarBinding, and the root, toolbar, avatar and modify label are exposed. The tip must exist
 * for inflate to succeed.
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

public final class ProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ToolbarBinding actionBar;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView modify;

    /**
     * avatarTip is accepted but not stored; only root, actionBar, avatar and modify are reachable
     * through this binding.
     */
    public ProfileBinding(@NonNull ConstraintLayout root, @NonNull ToolbarBinding actionBar, @NonNull ImageView avatar,
            @NonNull TextView avatarTip, @NonNull TextView modify) {
        this.root = root;
        this.actionBar = actionBar;
        this.avatar = avatar;
        this.modify = modify;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is not attached to any parent here, so whoever uses the binding must attach
        // getRoot() itself.
        View view = inflater.inflate(R.layout.activity_avatar_setting, null, false);
        int id = R.id.action_bar;
        View actionBar = view.findViewById(id);
        if (actionBar != null) {
            id = R.id.avatar;
            ImageView avatar = view.findViewById(id);
            if (avatar != null) {
                // The tip is checked even though the binding does not keep it, so a layout without
                // avatar_tip makes inflate throw.
                id = R.id.avatar_tip;
                TextView tip = view.findViewById(id);
                if (tip != null) {
                    id = R.id.modify;
                    TextView modify = view.findViewById(id);
                    if (modify != null) {
                        return new ProfileBinding((ConstraintLayout) view, ToolbarBinding.bind(actionBar), avatar, tip, modify);
                    }
                }
            }
        }
        // id holds the last id tried. For example, if avatar_tip is missing, the message names
        // avatar_tip, not modify, because modify is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
