package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.common.binding.secondPicker;

import com.cyvofen.platform.base.widget.PreferenceView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding for the settings screen; each row is a PreferenceView and every constructor
 * argument is stored.
 */
public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final secondPicker titleBar;
    @NonNull
    public final PreferenceView accountPreference;
    @NonNull
    public final RoundedImageView avatar;
    @NonNull
    public final PreferenceView privacyPreference;
    @NonNull
    public final PreferenceView notificationPreference;
    @NonNull
    public final PreferenceView clearCachePreference;
    @NonNull
    public final PreferenceView aboutPreference;

    /**
     * Argument order matches field order; swapping two PreferenceView arguments still compiles but
     * binds the wrong rows.
     */
    public SettingsBinding(@NonNull ConstraintLayout root, @NonNull secondPicker titleBar,
            @NonNull PreferenceView accountPreference, @NonNull RoundedImageView avatar,
            @NonNull PreferenceView privacyPreference, @NonNull PreferenceView notificationPreference,
            @NonNull PreferenceView clearCachePreference, @NonNull PreferenceView aboutPreference) {
        this.root = root;
        this.titleBar = titleBar;
        this.accountPreference = accountPreference;
        this.avatar = avatar;
        this.privacyPreference = privacyPreference;
        this.notificationPreference = notificationPreference;
        this.clearCachePreference = clearCachePreference;
        this.aboutPreference = aboutPreference;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
