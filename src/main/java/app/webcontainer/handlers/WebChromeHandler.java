/*
 * Routes the web fragment's WebView chrome events to native UI. JavaScript alert and confirm calls
 * are shown as two-button app dialogs on the fragment's child fragment manager. Each dialog gets a
 * UiVisibilityRestorer through its dismiss listener. Page titles are passed to the fragment's
 * listener. File chooser requests store the WebView callback on the fragment and open a photo
 * picker, requesting storage permission first in one device case.
 */
package app.webcontainer.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.bootstrap.log.Logger;
import app.dialog.AlertDialog;
import com.cyvofen.platform.base.dialog.BaseDialog;
import app.utils.DeviceFlags;
import com.cyvofen.magicacademy.platform.service.R;
import com.cyvofen.platform.base.dialog.ButtonType;
import com.cyvofen.platform.service.webcontainer.BczWebFragment;
import com.permissionx.guolindev.PermissionX;
import shared.android.core.utils.AppUtils;
import unnamed.PhotoPermissionCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;

public final class WebChromeHandler extends WebChromeClient {
    public final BczWebFragment fragment;

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        BczWebFragment bczWebFragment = this.fragment;
        Objects.requireNonNull(bczWebFragment);
        // The restorer is built before the dialog and handed to its dismiss listener.
        BczWebFragment.UiVisibilityRestorer uiVisibilityRestorer = new BczWebFragment.UiVisibilityRestorer(bczWebFragment);
        Context context = bczWebFragment.requireContext();
        BaseDialog.Builder alertDialogBuilder = new AlertDialog.AlertDialogBuilder(context);
        alertDialogBuilder.setTitle(bczWebFragment.getString(R.string.app_name));
        // The message must be non-null because it goes straight into the dialog arguments.
        Objects.requireNonNull(message);
        alertDialogBuilder.args.putString("message", message);
        alertDialogBuilder.setButtonType(ButtonType.DOUBLE);
        AlertDialog dialog = (AlertDialog) alertDialogBuilder.build();
        dialog.setListener(new JsResultListener(result));
        dialog.setOnDismissListener(new ChildDismissListener(uiVisibilityRestorer));
        dialog.show(bczWebFragment.getChildFragmentManager(), "jsAlert");
        // The alert does not block the page; the result is released right away
        result.confirm();
        // Returning true tells the WebView the alert is handled here, so it shows no dialog of its
        // own.
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        BczWebFragment bczWebFragment = this.fragment;
        Objects.requireNonNull(bczWebFragment);
        BczWebFragment.UiVisibilityRestorer uiVisibilityRestorer = new BczWebFragment.UiVisibilityRestorer(bczWebFragment);
        Context context = bczWebFragment.requireContext();
        BaseDialog.Builder alertDialogBuilder = new AlertDialog.AlertDialogBuilder(context);
        alertDialogBuilder.setTitle(bczWebFragment.getString(R.string.app_name));
        Objects.requireNonNull(message);
        alertDialogBuilder.args.putString("message", message);
        alertDialogBuilder.setButtonType(ButtonType.DOUBLE);
        AlertDialog dialog = (AlertDialog) alertDialogBuilder.build();
        // Unlike the alert, this method does not settle the result; it is handed only to the
        // dialog's listener, and the script waits until it is settled.
        dialog.setListener(new JsResultDialogListener(result));
        dialog.setOnDismissListener(new DismissCallbackListener(uiVisibilityRestorer));
        dialog.show(bczWebFragment.getChildFragmentManager(), "jsconfirm");
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The title is forwarded only when the fragment is not in its error state and
        // isCustomScheme accepts the title; the listener may be null.
        if (!this.fragment.isError && this.fragment.isCustomScheme(view.getTitle())) {
            BczWebFragment.FragmentCallback fragmentCallback = this.fragment.listener;
            if (fragmentCallback != null) {
                fragmentCallback.setPageTitle(view.getTitle());
            }
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        Logger.info("bczfragment", String.valueOf(fileChooserParams));
        BczWebFragment bczWebFragment = this.fragment;
        // The WebView callback is kept on the fragment; this method never invokes it itself.
        bczWebFragment.filePathCallback = valueCallback;
        // The picker opens at once unless all three hold: the DeviceFlags flag is set, the API
        // level is 28 or lower, and write-storage permission is missing.
        if (!DeviceFlags.isRedmiNote3 || Build.VERSION.SDK_INT > 28 || AppUtils.hasPermission(bczWebFragment.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // The chooser wraps the pick-photo intent and is started with request code 11.
            bczWebFragment.startActivityForResult(Intent.createChooser(AppUtils.getPickPhotoIntent(), null), 11);
            return true;
        }
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        ArrayList<String> permissionList = new ArrayList<>(Arrays.asList(permissions));
        HashSet<String> permissionSet = new HashSet<>(permissionList);
        HashSet<String> skippedPermissions = new HashSet<>();
        boolean requireBackgroundLocation = false;
        if (permissionSet.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            Objects.requireNonNull(bczWebFragment.getContext());
            int targetSdkVersion = bczWebFragment.getContext().getApplicationInfo().targetSdkVersion;
            if (Build.VERSION.SDK_INT >= 30 && targetSdkVersion >= 30) {
                permissionSet.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                requireBackgroundLocation = true;
            } else if (Build.VERSION.SDK_INT < 29) {
                permissionSet.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                skippedPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
            }
        }
        // Storage permission is requested through PermissionX with a PhotoPermissionCallback.
        // Returning true keeps the file chooser request pending.
        PermissionX.init(bczWebFragment).permissions(new ArrayList<>(permissionSet)).request(new PhotoPermissionCallback(1, bczWebFragment));
        return true;
    }

    public WebChromeHandler(BczWebFragment bczWebFragment) {
        this.fragment = bczWebFragment;
    }
}
