/*
 * View binding that holds the root FrameLayout, a secondPicker exposed as content and an inner
 * FrameLayout exposed as container.
 */
package app.personal.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.common.binding.secondPicker;

public final class PersonalFrameBinding implements ViewBinding {
    public final secondPicker content;
    public final FrameLayout container;
    public final FrameLayout root;

    /**
     * Of the three extra FrameLayouts, only the third (frameLayout3) is stored, as container;
     * frameLayout2 and frameLayout4 are dropped.
     */
    public PersonalFrameBinding(@NonNull FrameLayout frameLayout, @NonNull secondPicker datePicker, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3, @NonNull FrameLayout frameLayout4) {
        this.root = frameLayout;
        this.content = datePicker;
        this.container = frameLayout3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
