/*
 * Closes the avatar activity whenever the observed Void stream emits.
 */
package app.personal.avatar;

import androidx.lifecycle.Observer;

import com.cyvofen.magicacademy.personal.avatar.AvatarSettingActivity;

public final class FinishObserver implements Observer<Void> {
    public final AvatarSettingActivity activity;

    public FinishObserver(AvatarSettingActivity avatarSettingActivity) {
        this.activity = avatarSettingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Void value) {
        // The emitted value is always null for Void and is not read; the emission alone triggers
        // finish.
        this.activity.finish();
    }
}
