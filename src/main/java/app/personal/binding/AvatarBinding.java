/*
 * View binding for the avatar layout. It keeps the root FrameLayout and the avatar ImageView.
 */
package app.personal.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AvatarBinding implements ViewBinding {
    public final ImageView avatar;
    public final FrameLayout root;

    /**
     * The third and fourth FrameLayout arguments are accepted but not stored, so callers cannot
     * reach them through this binding.
     */
    public AvatarBinding(@NonNull FrameLayout root, @NonNull ImageView avatar, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3) {
        this.root = root;
        this.avatar = avatar;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
