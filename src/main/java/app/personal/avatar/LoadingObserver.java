/*
 * Shows or hides the app's loading indicator on the avatar activity, following a Boolean LiveData.
 */
package app.personal.avatar;

import androidx.lifecycle.Observer;

import com.cyvofen.magicacademy.personal.avatar.AvatarSettingActivity;

import app.extensions.AppUtils;


public final class LoadingObserver implements Observer<Boolean> {
    public final AvatarSettingActivity activity;

    public LoadingObserver(AvatarSettingActivity avatarSettingActivity) {
        this.activity = avatarSettingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Boolean loading) {
        // booleanValue() throws a NullPointerException if a null is posted, so only non-null
        // values may be emitted.
        AppUtils.showLoading(this.activity, loading.booleanValue());
    }
}
