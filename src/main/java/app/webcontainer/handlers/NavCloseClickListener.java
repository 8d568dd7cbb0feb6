/*
 * Handles the web container's close button. If the page has enabled custom close, the page decides
 * what closing means; otherwise the fragment's callback is told to exit.
 */
package app.webcontainer.handlers;

import android.view.View;

import com.cyvofen.platform.service.webcontainer.BczWebActivity;
import com.cyvofen.platform.service.webcontainer.BczWebFragment;

// 退出容器
public final class NavCloseClickListener implements View.OnClickListener {
    public final BczWebActivity activity;

    public NavCloseClickListener(BczWebActivity bczWebActivity) {
        this.activity = bczWebActivity;
    }

    @Override
    public final void onClick(View view) { // 在此处理容器 close
        BczWebFragment fragment = this.activity.getWebFragment();
        if (fragment == null) {
            return;
        }
        // When customNavCloseEnabled is set, closing is handed to the page through
        // NavCloseRunnable, posted to the web view.
        if (fragment.getJsi().customNavCloseEnabled) {
            BczWebFragment.SystemJSI jsi = fragment.getJsi();
            // Posting puts the runnable on the web view's message queue, so it runs after this
            // click handler returns.
            jsi.fragment.getBinding().webView.post(new NavCloseRunnable(jsi));
        } else if (fragment.getActivity() != null) {
            BczWebFragment.FragmentCallback listener = fragment.listener;
            if (listener != null) {
                listener.onExit();
            }
        }
    }
}
