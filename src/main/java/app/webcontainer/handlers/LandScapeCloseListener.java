/*
 * Click listener for the landscape web container that finishes the hosting
 * LandScapeBczWebActivity, closing the container without consulting the page's navigation history.
 */
package app.webcontainer.handlers;

import android.view.View;

import com.cyvofen.platform.service.webcontainer.LandScapeBczWebActivity;

// 退出容器
public final class LandScapeCloseListener implements View.OnClickListener {
    public final LandScapeBczWebActivity activity;

    public LandScapeCloseListener(LandScapeBczWebActivity landScapeBczWebActivity) {
        this.activity = landScapeBczWebActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
