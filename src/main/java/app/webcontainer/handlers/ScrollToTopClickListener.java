/*
 * Click listener that scrolls the web fragment's WebView back to the origin (0, 0). Clicks are
 * ignored while the activity has no web fragment or the binding holds no WebView.
 */
package app.webcontainer.handlers;

import android.view.View;

import com.cyvofen.platform.service.webcontainer.BczWebActivity;
import com.cyvofen.platform.service.webcontainer.BczWebFragment;

// 滚动到顶部
public final class ScrollToTopClickListener implements View.OnClickListener {
    public final BczWebActivity activity;

    public ScrollToTopClickListener(BczWebActivity bczWebActivity) {
        this.activity = bczWebActivity;
    }

    @Override
    public final void onClick(View view) {
        BczWebFragment fragment = this.activity.getWebFragment();
        if (fragment == null || fragment.getBinding().webView == null) {
            return;
        }
        fragment.getBinding().webView.scrollTo(0, 0);
    }
}
