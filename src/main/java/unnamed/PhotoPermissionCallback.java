/*
 * Handles the result of a storage permission request made to choose a photo: on grant it opens a
 * chooser over the pick-image intent, on denial it shows a short permission-denied message. type
 * tells whether the requester is an activity or a fragment, which decides the cast and the helper
 * used.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyvofen.magicacademy.base.R;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

import common.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoPermissionCallback implements RequestCallback {
        public final Object target;
        // 0: target is a FragmentActivity, 1: target is a Fragment
        public final int type;

        /**
         * Only granted is read and both lists are ignored; types other than 0 and 1 throw
         * NullPointerException.
         */
        @Override
        public final void onResult(boolean granted, List<String> list, List<String> otherList) {
                if (this.type != 0) {
                        if (this.type != 1) {
                                throw null;
                        }
                        if (granted) {
                                Fragment fragment = (Fragment) this.target;
                                Intrinsics.checkNotNullParameter(fragment, "$this$choosePhoto");
                                // The picker result comes back to this fragment's onActivityResult
                                // under request code 11; the chooser gets a null title.
                                fragment.startActivityForResult(Intent.createChooser(AppUtils.createPickImageIntent(), null), 11);
                        } else {
                                AppUtils.showFragmentMessage((Fragment) this.target, R.string.base_permission_sdcard_deny, Toast.LENGTH_SHORT);
                        }
                } else if (granted) {
                        FragmentActivity fragmentActivity = (FragmentActivity) this.target;
                        Intrinsics.checkNotNullParameter(fragmentActivity, "$this$choosePhoto");
                        // Mirrors the fragment branch, with the picker result returned to the
                        // activity's onActivityResult under the same code 11.
                        fragmentActivity.startActivityForResult(Intent.createChooser(AppUtils.createPickImageIntent(), null), 11);
                } else {
                        AppUtils.showActivityMessage((FragmentActivity) this.target, R.string.base_permission_sdcard_deny, Toast.LENGTH_SHORT);
                }
        }

        public PhotoPermissionCallback(int type, Object target) {
                this.type = type;
                this.target = target;
        }
}
