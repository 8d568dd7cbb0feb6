/*
 * Hops onto the fragment's WebView UI thread by posting a MultiTaskRunnable that wraps this
 * runnable, so run can be called from a background executor.
 */
package app.webcontainer.handlers;

import com.cyvofen.platform.service.webcontainer.BczWebFragment;

import unnamed.MultiTaskRunnable;

public final class WebViewPostRunnable implements Runnable {
    public final BczWebFragment fragment;

    public WebViewPostRunnable(BczWebFragment bczWebFragment) {
        this.fragment = bczWebFragment;
    }

    @Override
    public final void run() {
        this.fragment.getBinding().webView.post(new MultiTaskRunnable(8, this));
    }
}
