/*
 * Click listener for the full-screen web container that finishes the hosting
 * FullScreenBczWebActivity, closing the container without consulting the page's navigation
 * history.
 */
package app.webcontainer.handlers;

import android.view.View;

import com.cyvofen.platform.service.webcontainer.FullScreenBczWebActivity;

// 退出容器
public final class FullScreenCloseListener implements View.OnClickListener {
    public final FullScreenBczWebActivity activity;

    public FullScreenCloseListener(FullScreenBczWebActivity fullScreenBczWebActivity) {
        this.activity = fullScreenBczWebActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
