/*
 * Handles the avatar options dialog. Index 0 takes a photo with the camera and index 1 picks an
 * existing image; any other index does nothing. Each branch first checks whether it already has
 * the permission it needs. If it does not, it builds a PermissionX request, and a callback carries
 * on once the user answers. If the permission is already held, it acts at once, either through the
 * activity's view model or by starting an image chooser.
 */
package app.personal.avatar;

import android.content.Intent;
import android.os.Build;

import com.cyvofen.magicacademy.personal.avatar.AvatarSettingActivity;

import app.dialog.OptionDialog;
import app.extensions.AppUtils;
import app.utils.DeviceFlags;

import com.permissionx.guolindev.request.PermissionBuilder;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;

import unnamed.PhotoPermissionCallback;

public final class AvatarOptionListener implements OptionDialog.OnOptionSelectedListener {
    public final AvatarSettingActivity activity;

    public AvatarOptionListener(AvatarSettingActivity avatarSettingActivity) {
        this.activity = avatarSettingActivity;
    }

    @Override // app.dialog.OptionDialog.OnOptionSelectedListener
    public final void onOptionSelected(int which) {
        // Flags passed to PermissionBuilder when the requested set contains background location.
        // Each branch below works out its own value for its flag.
        boolean cameraBackgroundLocation = false;
        boolean storageBackgroundLocation = true;
        // Index 0 falls through to the camera code after this block.
        if (which != 0) {
            if (which == 1) {
                // When the check is turned off, or the storage permission is already held, control
                // drops through to the chooser.
                if (DeviceFlags.permissionCheckEnabled) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    // WRITE_EXTERNAL_STORAGE is only requested on API 28 and below; on newer
                    // releases the chooser opens without asking.
                    if (sdkInt <= 28 && !AppUtils.hasPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                        ArrayList permissionList = new ArrayList(Arrays.asList(permissions));
                        HashSet normalPermissions = new HashSet(permissionList);
                        HashSet permissionsWontRequest = new HashSet();
                        // The set holds only WRITE_EXTERNAL_STORAGE, so this test is false and the
                        // else branch sets the flag to false.
                        if (normalPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                            int targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;
                            if (sdkInt >= 30 && targetSdkVersion >= 30) {
                                normalPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                            } else {
                                if (sdkInt < 29) {
                                    normalPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                                    permissionsWontRequest.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                                }
                                storageBackgroundLocation = false;
                            }
                        } else {
                            storageBackgroundLocation = false;
                        }
                        // Returns straight away; PhotoPermissionCallback receives the user's
                        // answer, and the chooser is not opened here.
                        new PermissionBuilder(activity, null, normalPermissions, storageBackgroundLocation, permissionsWontRequest).request(new PhotoPermissionCallback(0, activity));
                        return;
                    }
                }
                // The picked image comes back to the activity's onActivityResult with request code
                // 11. The chooser gets no title.
                activity.startActivityForResult(Intent.createChooser(AppUtils.createPickImageIntent(), null), 11);
                return;
            }
            // Indices other than 0 and 1 are ignored.
            return;
        }
        Objects.requireNonNull(activity);
        // Takes the photo straight away if the camera is already allowed, and skips the request.
        if (AppUtils.hasPermission(activity, "android.permission.CAMERA")) {
            activity.getViewModel().takePhoto();
            return;
        }
        String[] permissions2 = {"android.permission.CAMERA"};
        ArrayList permissionList = new ArrayList(Arrays.asList(permissions2));
        HashSet normalPermissions = new HashSet(permissionList);
        HashSet permissionsWontRequest = new HashSet();
        // The set holds only CAMERA, so this block is skipped and cameraBackgroundLocation stays
        // false.
        if (normalPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            int sdkInt = Build.VERSION.SDK_INT;
            int targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;
            if (sdkInt >= 30 && targetSdkVersion >= 30) {
                normalPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                cameraBackgroundLocation = true;
            } else if (sdkInt < 29) {
                normalPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                permissionsWontRequest.add("android.permission.ACCESS_BACKGROUND_LOCATION");
            }
        }
        // CameraPermissionListener takes the photo if the user grants the permission, or shows a
        // toast if they refuse.
        new PermissionBuilder(activity, null, normalPermissions, cameraBackgroundLocation, permissionsWontRequest).request(new CameraPermissionListener(activity));
    }
}
