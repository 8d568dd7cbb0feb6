// Stand-in for PermissionX (com.guolindev.permission:permissionx, not served where this project builds):
// its public entry PermissionX.init(fragment).permissions(...).request(callback). It shows no system
// prompt: the callback hears at once which permissions the app already holds.
package com.permissionx.guolindev;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class PermissionX {
    private PermissionX() {
    }

    public static PermissionMediator init(FragmentActivity activity) {
        return new PermissionMediator(activity);
    }

    public static PermissionMediator init(Fragment fragment) {
        return new PermissionMediator(fragment.requireActivity());
    }
}
