/*
 * View binding that holds a root FrameLayout, an ImageView and a second FrameLayout exposed as
 * container.
 */
package app.personal.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameImageBinding implements ViewBinding {
    public final FrameLayout container;
    public final ImageView image;
    public final FrameLayout root;

    /**
     * container is the fourth argument; the third FrameLayout is accepted but not stored.
     */
    public FrameImageBinding(@NonNull FrameLayout root, @NonNull ImageView image, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout container) {
        this.root = root;
        this.image = image;
        this.container = container;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
