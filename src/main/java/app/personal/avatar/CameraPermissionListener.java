/*
 * Receives the camera permission result on the avatar screen. It starts taking a photo only when
 * every requested permission was granted; otherwise it shows a toast saying the camera was denied.
 */
package app.personal.avatar;

import com.cyvofen.magicacademy.personal.avatar.AvatarSettingActivity;
import com.cyvofen.magictutor.personal.R;

import app.extensions.AppUtils;

import java.util.List;

import com.permissionx.guolindev.callback.RequestCallback;

public final class CameraPermissionListener implements RequestCallback {
    public final AvatarSettingActivity activity;

    public CameraPermissionListener(AvatarSettingActivity avatarSettingActivity) {
        this.activity = avatarSettingActivity;
    }

    @Override // com.permissionx.guolindev.callback.RequestCallback
    public final void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // grantedList and deniedList are not read; only allGranted decides the outcome.
        if (allGranted) {
            this.activity.getViewModel().takePhoto();
        } else {
            // The final argument 1 is passed through to AppUtils.showToast as the toast length
            // value.
            AppUtils.showToast(this.activity, R.string.personal_info_avatar_permission_camera_deny, 1);
        }
    }
}
