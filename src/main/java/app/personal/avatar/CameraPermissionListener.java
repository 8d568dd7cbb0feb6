package app.personal.avatar;

import com.cyvofen.magicacademy.personal.avatar.AvatarSettingActivity;
import com.cyvofen.magictutor.personal.R;

import app.extensions.AppUtils;

import java.util.List;

import e1.n.a.a.a;

/**
 * Receives the outcome of the camera permission request started from the avatar option dialog.
 */
public final class CameraPermissionListener implements a {
    public final AvatarSettingActivity activity;

    public CameraPermissionListener(AvatarSettingActivity avatarSettingActivity) {
        this.activity = avatarSettingActivity;
    }

    @Override // e1.n.a.a.a
    public final void a(boolean z, List list, List list2) {
        // When granted, the camera opens; otherwise a toast reports the denial and nothing else
        // happens.
        if (z) {
            AvatarSettingActivity avatarSettingActivity = this.activity;
            int i = AvatarSettingActivity.DEFAULT_CODE;
            avatarSettingActivity.getViewModel().openCamera();
        } else {
            AppUtils.showToast(this.activity, R.string.personal_info_avatar_permission_camera_deny, 1);
        }
    }
}
