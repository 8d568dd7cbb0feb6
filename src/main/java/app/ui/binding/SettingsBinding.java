/*
 * View binding for the personal settings screen. It holds the root, wrapped toolbar, avatar row
 * and image, and the birthday, name, position and sex rows. It has no inflate or bind helper, so
 * callers must find each view and build the ToolbarBinding before calling the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.common.binding.ToolbarBinding;

import com.cyvofen.platform.base.widget.PreferenceView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ToolbarBinding actionBar;
    @NonNull
    public final PreferenceView avatar;
    @NonNull
    public final RoundedImageView avatarImg;
    @NonNull
    public final PreferenceView birthday;
    @NonNull
    public final PreferenceView name;
    @NonNull
    public final PreferenceView position;
    @NonNull
    public final PreferenceView sex;

    /**
     * Stores all eight arguments as given and checks none of them. Unlike the other bindings,
     * nothing is dropped.
     */
    public SettingsBinding(@NonNull ConstraintLayout root, @NonNull ToolbarBinding actionBar,
            @NonNull PreferenceView avatar, @NonNull RoundedImageView avatarImg,
            @NonNull PreferenceView birthday, @NonNull PreferenceView name,
            @NonNull PreferenceView position, @NonNull PreferenceView sex) {
        this.root = root;
        this.actionBar = actionBar;
        this.avatar = avatar;
        this.avatarImg = avatarImg;
        this.birthday = birthday;
        this.name = name;
        this.position = position;
        this.sex = sex;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root passed to the constructor, which the caller is responsible for
        // attaching.
        return root;
    }
}
