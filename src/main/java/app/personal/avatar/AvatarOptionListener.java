package app.personal.avatar;

import android.content.Intent;
import android.os.Build;

import com.cyvofen.magicacademy.personal.avatar.AvatarSettingActivity;

import app.dialog.OptionDialog;
import app.extensions.AppUtils;
import app.utils.DeviceFlags;

import e1.n.a.b.e;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;

import unnamed.PhotoPermissionCallback;

/**
 * Handles the avatar source dialog. Option 0 takes a photo, option 1 picks an existing image, and
 * any other index does nothing.
 */
public final class AvatarOptionListener implements OptionDialog.OnOptionSelectedListener {
    public final AvatarSettingActivity activity;

    public AvatarOptionListener(AvatarSettingActivity avatarSettingActivity) {
        this.activity = avatarSettingActivity;
    }

    @Override // app.dialog.OptionDialog.OnOptionSelectedListener
    public final void onOptionSelected(int i) {
        boolean z = false;
        boolean z2 = true;
        if (i != 0) {
            if (i == 1) {
                AvatarSettingActivity avatarSettingActivity2 = this.activity;
                // Storage permission is requested only when checks are enabled, the device runs
                // API 28 or lower and the permission is missing. Otherwise the picker opens
                // directly.
                if (DeviceFlags.permissionCheckEnabled) {
                    int i2 = Build.VERSION.SDK_INT;
                    if (i2 <= 28 && !AppUtils.hasPermission(avatarSettingActivity2, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                        ArrayList arrayList = new ArrayList(Arrays.asList(permissions));
                        HashSet hashSet = new HashSet(arrayList);
                        HashSet hashSet2 = new HashSet();
                        if (hashSet.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                            int targetSdkVersion = avatarSettingActivity2.getApplicationInfo().targetSdkVersion;
                            if (i2 >= 30 && targetSdkVersion >= 30) {
                                hashSet.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                            } else {
                                if (i2 < 29) {
                                    hashSet.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                                    hashSet2.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                                }
                                z2 = false;
                            }
                        } else {
                            z2 = false;
                        }
                        // The photo callback handles the permission outcome. Returning here keeps
                        // the picker from opening before that outcome arrives.
                        new e(avatarSettingActivity2, null, hashSet, z2, hashSet2).b(new PhotoPermissionCallback(0, avatarSettingActivity2));
                        return;
                    }
                }
                // The picked image comes back to the activity with request code 11.
                avatarSettingActivity2.startActivityForResult(Intent.createChooser(AppUtils.createPickImageIntent(), null), 11);
                return;
            }
            return;
        }
        AvatarSettingActivity avatarSettingActivity3 = this.activity;
        int i3 = AvatarSettingActivity.DEFAULT_CODE;
        Objects.requireNonNull(avatarSettingActivity3);
        // If camera permission is already held, the camera opens at once and no request is made.
        if (AppUtils.hasPermission(avatarSettingActivity3, "android.permission.CAMERA")) {
            avatarSettingActivity3.getViewModel().openCamera();
            return;
        }
        String[] permissions2 = {"android.permission.CAMERA"};
        ArrayList arrayList2 = new ArrayList(Arrays.asList(permissions2));
        HashSet hashSet3 = new HashSet(arrayList2);
        HashSet hashSet4 = new HashSet();
        if (hashSet3.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            int i4 = Build.VERSION.SDK_INT;
            int targetSdkVersion2 = avatarSettingActivity3.getApplicationInfo().targetSdkVersion;
            if (i4 >= 30 && targetSdkVersion2 >= 30) {
                hashSet3.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                z = true;
            } else if (i4 < 29) {
                hashSet3.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                hashSet4.add("android.permission.ACCESS_BACKGROUND_LOCATION");
            }
        }
        // Otherwise permission is requested first, and CameraPermissionListener opens the camera
        // only if it is granted.
        new e(avatarSettingActivity3, null, hashSet3, z, hashSet4).b(new CameraPermissionListener(avatarSettingActivity3));
    }
}
