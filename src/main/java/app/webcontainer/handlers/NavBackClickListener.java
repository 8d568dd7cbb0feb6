/*
 * Turns a click on the web container's back button into the current fragment's back handling;
 * while the activity holds no web fragment, the click does nothing.
 */
package app.webcontainer.handlers;

import android.view.View;

import com.cyvofen.platform.service.webcontainer.BczWebActivity;
import com.cyvofen.platform.service.webcontainer.BczWebFragment;

public final class NavBackClickListener implements View.OnClickListener {
    public final BczWebActivity activity;

    public NavBackClickListener(BczWebActivity bczWebActivity) {
        this.activity = bczWebActivity;
    }

    @Override
    public final void onClick(View view) {
        BczWebFragment fragment = this.activity.getWebFragment();
        if (fragment != null) {
            fragment.handleBackNav();
        }
    }
}
